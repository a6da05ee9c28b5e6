// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview, library
// com.prolificinteractive:material-calendarview 1.4.3): told when the user selects or deselects
// a day by tapping it.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
