/*
 * Shows a bottom sheet with a NumberPicker and hands the chosen integer to a listener when the
 * save button is pressed, then dismisses. The range and start value come from the public fields
 * maxValue, minValue and value, which must all be set before the view is created; a null one makes
 * onViewCreated throw. Nothing is written to the instance state bundle, so a recreated sheet
 * depends on those fields being set again. The NumberPicker is found through findCachedView, whose
 * cache is cleared in onDestroyView.
 */
package app.picker.selfie;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.HashMap;

public final class SelfieTimerSheet extends BottomSheetDialogFragment {
    public TimerSelectedListener listener;

    public Integer maxValue;
    public Integer minValue;
    public Integer value;

    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.bottomsheet_selfie_timer, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Clearing lets the next view hierarchy be looked up afresh instead of reusing views
            // from this one.
            viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        if (context != null) {
            NumberPicker num_picker = (NumberPicker) this.findCachedView(R.id.num_picker);
            Intrinsics.checkExpressionValueIsNotNull(num_picker, "num_picker");
            Integer max = maxValue;
            if (max == null) {
                Intrinsics.throwNpe();
            }
            // Both bounds are set before the start value, so setValue is applied against the final
            // range.
            num_picker.setMaxValue(max);
            num_picker = (NumberPicker) this.findCachedView(R.id.num_picker);
            Intrinsics.checkExpressionValueIsNotNull(num_picker, "num_picker");
            Integer min = minValue;
            if (min == null) {
                Intrinsics.throwNpe();
            }
            num_picker.setMinValue(min);
            num_picker = (NumberPicker) this.findCachedView(R.id.num_picker);
            Intrinsics.checkExpressionValueIsNotNull(num_picker, "num_picker");
            Integer current = value;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            num_picker.setValue(current);
            ButtonLoading btn_save_selfie = (ButtonLoading) view.findViewById(R.id.btn_save_selfie);
            btn_save_selfie.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SelfieTimerSheet.TimerSelectedListener timerListener = listener;
                    // The picker's value is read at click time and only when a listener exists;
                    // the sheet is dismissed either way.
                    if (timerListener != null) {
                        NumberPicker num_picker = (NumberPicker) SelfieTimerSheet.this.findCachedView(R.id.num_picker);
                        Intrinsics.checkExpressionValueIsNotNull(num_picker, "num_picker");
                        int selectedValue = num_picker.getValue();
                        timerListener.onTimerSelected(selectedValue);
                    }

                    SelfieTimerSheet.this.dismiss();
                }
            });

        }
    }

    // looks views up once and keeps them until the view is destroyed
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {

            View rootView = this.getView();
            // Returns null without caching when there is no view yet or it was destroyed.
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            // A null result is stored, but get treats it as a miss, so the lookup repeats next
            // time.
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    public interface TimerSelectedListener {
        void onTimerSelected(int value);
    }
}
