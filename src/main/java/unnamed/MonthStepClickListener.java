/*
 * Steps AttendanceHistoryActivity's shared calendar field one month back (code 0) or one month
 * forward (code 1), then rebuilds the view through initCalendar. calendarAlt acts as the upper
 * bound. A forward step happens only while calendar is before it, so the calendar can reach
 * calendarAlt but never pass it.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;

import java.util.Calendar;

public final class MonthStepClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MonthStepClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((AttendanceHistoryActivity) this.target).calendar.add(2, -1);
            AttendanceHistoryActivity attendanceHistoryActivity = (AttendanceHistoryActivity) this.target;
            // Both outcomes of this comparison end in initCalendar, which redraws the view for the
            // new month.
            if (Intrinsics.areEqual(attendanceHistoryActivity.calendar, attendanceHistoryActivity.calendarAlt)) {
                ((AttendanceHistoryActivity) this.target).initCalendar();
                return;
            }
            AttendanceHistoryActivity attendanceHistoryActivity2 = (AttendanceHistoryActivity) this.target;
            Calendar calendar = attendanceHistoryActivity2.calendar;
            attendanceHistoryActivity2.initCalendar();
        } else if (i == 1) {
            AttendanceHistoryActivity attendanceHistoryActivity3 = (AttendanceHistoryActivity) this.target;
            // Compares full instants: a calendar equal to or later than calendarAlt makes this
            // click do nothing.
            if (attendanceHistoryActivity3.calendar.before(attendanceHistoryActivity3.calendarAlt)) {
                ((AttendanceHistoryActivity) this.target).calendar.add(2, 1);
                AttendanceHistoryActivity attendanceHistoryActivity4 = (AttendanceHistoryActivity) this.target;
                if (Intrinsics.areEqual(attendanceHistoryActivity4.calendar, attendanceHistoryActivity4.calendarAlt)) {
                    ((AttendanceHistoryActivity) this.target).initCalendar();
                    return;
                }
                AttendanceHistoryActivity attendanceHistoryActivity5 = (AttendanceHistoryActivity) this.target;
                Calendar calendar2 = attendanceHistoryActivity5.calendar;
                attendanceHistoryActivity5.initCalendar();
            }
        } else {
            // Action codes other than 0 and 1 throw NullPointerException.
            throw null;
        }
    }
}
