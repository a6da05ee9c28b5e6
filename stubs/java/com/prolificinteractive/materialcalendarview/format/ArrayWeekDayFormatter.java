// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview, library
// com.prolificinteractive:material-calendarview 1.4.3): labels the week-day columns from an
// array of 7 names, Sunday first (indexed by java.util.Calendar's day of week).
package com.prolificinteractive.materialcalendarview.format;

public class ArrayWeekDayFormatter implements WeekDayFormatter {

    private final CharSequence[] weekDayLabels;

    public ArrayWeekDayFormatter(CharSequence[] weekDayLabels) {
        if (weekDayLabels == null || weekDayLabels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.weekDayLabels = weekDayLabels;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        return weekDayLabels[dayOfWeek - 1];
    }
}
