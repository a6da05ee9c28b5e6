/*
 * Links the date sheet to the time sheet. When a date is chosen, that Calendar becomes the time
 * sheet's calendar and the sheet is shown, so the hour and minute picked next are applied to the
 * chosen date.
 */
package app.timepicker;

import app.picker.calendar.CalendarPickerSheet;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

// Shows the time picker once a date has been chosen.
public final class TimePickerCallback implements CalendarPickerSheet.DateSelectedListener {
    public final TimePickerSheet fragment;
    public final FragmentManager manager;

    /**
     * Only the sheet and the manager are kept; the title, date range, selection and calendar
     * arguments are not stored.
     */
    public TimePickerCallback(TimePickerSheet fragment, FragmentManager manager, String title, Long minDate, Long maxDate, Long selectedDate, Calendar calendar) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        Intrinsics.checkParameterIsNotNull(calendar, "date");
        TimePickerSheet timePickerSheet = this.fragment;
        Intrinsics.checkParameterIsNotNull(calendar, "<set-?>");
        // The time sheet now edits this same Calendar object, and its picker starts from this
        // calendar's hour and minute.
        timePickerSheet.calendar = calendar;
        TimePickerSheet target = this.fragment;
        TimePickerSheet tagSource = this.fragment;
        // The sheet is shown with its own tag, which is null until the fragment has been added
        // with one.
        target.show(manager, tagSource.getTag());
    }
}
