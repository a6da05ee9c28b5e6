// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview, library
// com.prolificinteractive:material-calendarview 1.4.3): the label of a week-day column.
package com.prolificinteractive.materialcalendarview.format;

public interface WeekDayFormatter {

    /** dayOfWeek as in java.util.Calendar (Calendar.SUNDAY .. Calendar.SATURDAY). */
    CharSequence format(int dayOfWeek);
}
