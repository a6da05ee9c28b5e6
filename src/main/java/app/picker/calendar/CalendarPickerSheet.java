/*
 * Shows a bottom sheet where the user picks a day on a CalendarView, optionally limited by min and
 * max dates, and passes the chosen Calendar to a listener when the select button is pressed.
 * showPicker shows the dialog and stores the title and dates, and onViewCreated later applies them
 * to the view, first reading them back from the saved bundle when the instance has lost them. One
 * Calendar field is shared: it is seeded from minDate or selectedDate, updated on each day change,
 * and handed to the listener. Views come through findCachedView, whose cache is cleared in
 * onDestroyView.
 */
package app.picker.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.Calendar;
import java.util.HashMap;

public final class CalendarPickerSheet extends BottomSheetDialogFragment {
    public String title;
    public Long minDate;
    public Long maxDate;
    public Long selectedDate;

    public DateSelectedListener listener;

    public Calendar calendar;
    public HashMap viewCache;

    // bits 4, 8 and 16 of mask replace the matching date with null
    public static void showPicker$default(CalendarPickerSheet sheet, FragmentManager manager, String title, Long minDate, Long maxDate, Long selectedDate, int mask) {
        // For example, mask 12 passes minDate and maxDate as null but keeps selectedDate, while
        // mask 0 passes all three through unchanged; other bits have no effect.
        sheet.showPicker(manager, title, (mask & 4) != 0 ? null : minDate, (mask & 8) != 0 ? null : maxDate, (mask & 0x10) != 0 ? null : selectedDate);
    }

    public void showPicker(FragmentManager manager, String title, Long minData, Long maxData, Long selectedDate) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(title, "title");
        String tag = this.getTag();
        // show commits a fragment transaction that runs later, so the fields assigned after it are
        // in place by the time onViewCreated reads them.
        this.show(manager, tag);
        this.title = title;
        // A null argument leaves the stored value as it was, so a reused sheet keeps a date from
        // an earlier call.
        if (minData != null) {
            minDate = minData.longValue();
        }
        if (maxData != null) {
            this.maxDate = maxData.longValue();
        }
        if (selectedDate != null) {
            this.selectedDate = selectedDate.longValue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_calender_picker_sheet, container, false);
    }

    /**
     * Called from the select button with the sheet's shared Calendar, just before the sheet
     * dismisses.
     */
    public interface DateSelectedListener {
        void onDateSelected(Calendar date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Clearing drops views of the destroyed hierarchy so findCachedView looks them up
            // again in the next one.
            viewCache.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the ones onViewCreated reads back; a null date is left out, so containsKey
        // tells a missing date apart from a stored one.
        outState.putString("title", title);
        if (minDate != null) {
            outState.putLong("minDate", minDate);
        }
        if (maxDate != null) {
            outState.putLong("maxDate", maxDate);
        }
        if (selectedDate != null) {
            outState.putLong("selectedDate", selectedDate);
        }
    }

    public CalendarPickerSheet() {
        // The calendar starts at the current time, so pressing select with no dates set and no tap
        // on the calendar returns now.
        calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Fields are restored only when title is null, meaning this instance lost them on
        // recreation; values set through showPicker are kept.
        if (savedInstanceState != null && title == null) {
            title = savedInstanceState.getString("title");
            if (savedInstanceState.containsKey("minDate")) {
                minDate = savedInstanceState.getLong("minDate");
            }
            if (savedInstanceState.containsKey("maxDate")) {
                maxDate = savedInstanceState.getLong("maxDate");
            }
            if (savedInstanceState.containsKey("selectedDate")) {
                selectedDate = savedInstanceState.getLong("selectedDate");
            }
        }
        Context context = this.getContext();
        if (context != null) {
            long current = System.currentTimeMillis();
            CalendarView calendarr_view = (CalendarView) this.findCachedView(R.id.calendr_view);
            Intrinsics.checkExpressionValueIsNotNull(calendarr_view, "calendr_view");
            calendarr_view.setDate(current);
            Long min = minDate;
            if (min != null) {
                // The result calendar is seeded with minDate even though the view was set to
                // today; a selectedDate below overrides both.
                calendar.setTimeInMillis(min);
                CalendarView calendarr_view2 = (CalendarView) this.findCachedView(R.id.calendr_view);
                Intrinsics.checkExpressionValueIsNotNull(calendarr_view2, "calendr_view");
                calendarr_view2.setMinDate(min);
            }
            Long max = maxDate;
            if (max != null) {
                CalendarView calendarr_view2 = (CalendarView) this.findCachedView(R.id.calendr_view);
                Intrinsics.checkExpressionValueIsNotNull(calendarr_view2, "calendr_view");
                calendarr_view2.setMaxDate(max);
            }
            Long selected = selectedDate;
            if (selected != null) {
                calendar.setTimeInMillis(selected);
                CalendarView calendarr_view3 = (CalendarView) this.findCachedView(R.id.calendr_view);
                Intrinsics.checkExpressionValueIsNotNull(calendarr_view3, "calendr_view");
                calendarr_view3.setDate(selected);
            }
            CalendarView calendarr_view4 = (CalendarView) this.findCachedView(R.id.calendr_view);
            calendarr_view4.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int day) {
                    Intrinsics.checkParameterIsNotNull(calendarView, "<anonymous parameter 0>");
                    // Only the date fields change, so hour and minute keep the seeded time;
                    // CalendarView's zero-based month matches Calendar.MONTH.
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.YEAR, year);
                }
            });
            AppCompatTextView txt_title = (AppCompatTextView) view.findViewById(R.id.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(txt_title, "view.txt_title");
            String titleText = title;
            // title has no fallback: it must come from showPicker or the saved bundle, otherwise
            // this throws.
            if (titleText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
            }

            txt_title.setText(titleText);
            ButtonLoading btn_select = (ButtonLoading) view.findViewById(R.id.btn_select);
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The shared Calendar itself is passed, not a copy.
                    Calendar date = calendar;
                    CalendarPickerSheet.DateSelectedListener dateListener = listener;
                    if (dateListener != null) {
                        dateListener.onDateSelected(date);
                    }
                    // The sheet closes even when no listener is set.
                    CalendarPickerSheet.this.dismiss();
                }
            });

        }

    }

    // looks views up once and keeps them until the view is destroyed
    public View findCachedView(int viewId) {
        // The map is created lazily and keyed by view id.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {

            View rootView = this.getView();
            // Before the view exists or after it is gone this returns null without caching
            // anything.
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            // A null result is stored too, but get yields null for it again, so that id is looked
            // up once more next time.
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }
}
