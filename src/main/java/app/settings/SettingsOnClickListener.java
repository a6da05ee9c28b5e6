/*
 * Click handler for the selfie timer setting. It shows the activity's timer sheet with the label's
 * current value and a range of three to ten. It then installs a listener that passes the chosen
 * timer to the presenter.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.settings.SettingsActivity;

import app.picker.selfie.SelfieTimerSheet;

// Opens the selfie timer picker with the current value and saves the picked one
public final class SettingsOnClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsOnClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View it) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // If there is no fragment manager, the sheet is not shown, but the listener below is still
        // installed.
        if (fragmentManager != null) {
            SelfieTimerSheet sheet = activity.numberPickerBottomSheet;
            if (sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("numberPickerBottomSheet");
                throw null;
            }
            Integer minValue = 3;
            Integer maxValue = 10;
            AppCompatTextView timerLabel = (AppCompatTextView) activity.findCachedView(R.id.lbl_seflie_timer);
            // The label must hold a plain integer. Text such as "5" gives a starting value of 5,
            // while empty or non-numeric text throws NumberFormatException and ends the click
            // here.
            Number currentValue = Integer.parseInt(timerLabel.getText().toString());
            sheet.show(fragmentManager, sheet.getTag());
            sheet.minValue = minValue;
            sheet.maxValue = maxValue;
            if (currentValue != null) {
                sheet.value = currentValue.intValue();
            }
        }
        SelfieTimerSheet sheet = activity.numberPickerBottomSheet;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPickerBottomSheet");
            throw null;
        }
        // Each click replaces any earlier listener. The picked value goes to the presenter's
        // setSelfieTimer with the activity as context.
        sheet.listener = new SelfieTimerSheet.TimerSelectedListener() {
            @Override
            public void onTimerSelected(int timer) {
                activity.getPresenter().setSelfieTimer(activity, timer);
            }
        };
    }
}
