package app.timepicker;

import app.picker.calendar.CalendarPickerSheet;

import c1.n.b.a0;

import i1.q.c.i;

import java.util.Calendar;

// Shows the time picker once a date has been chosen.
public final class TimePickerCallback implements CalendarPickerSheet.DateSelectedListener {
    public final TimePickerSheet fragment;
    public final a0 manager;

    public TimePickerCallback(TimePickerSheet fragment, a0 manager, String title, Long minDate, Long maxDate, Long selectedDate, Calendar calendar) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        i.f(calendar, "date");
        TimePickerSheet timePickerSheet = this.fragment;
        i.f(calendar, "<set-?>");
        timePickerSheet.calendar = calendar;
        TimePickerSheet target = this.fragment;
        TimePickerSheet tagSource = this.fragment;
        target.D0(manager, tagSource.getTag());
    }
}
