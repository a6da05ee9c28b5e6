/*
 * Handles the month-navigation and sync buttons of the attendance screen, one instance per button,
 * with the constructor's mode choosing the action. Navigation moves the host's calendar by one
 * Calendar.MONTH (field 2) and then refreshes the title from it. Sync passes the host to its
 * presenter's syncAttendance.
 */
package unnamed;

import android.view.View;

import id.co.fenbetec.absenku.ui.taldetix.TaldeTixActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Month buttons of the attendance sync screen. The host must be an TaldeTixActivity, and
 * calendar is changed in place, so every mode works on the same shared object.
 */
public final class AttendanceMonthClickListener implements View.OnClickListener {
    /**
     * Typed Object and cast to TaldeTixActivity inside onClick, so a host of another type fails
     * with a ClassCastException only on the first click.
     */
    public final Object host;
    /**
     * Only 0, 1 and 2 are handled; any other value reaches throw null.
     */
    public final int mode;

    // Mode 0 steps one month back, mode 1 one month forward (only while before calendarCopy), mode 2 syncs
    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                TaldeTixActivity taldeTixActivity = (TaldeTixActivity) this.host;
                // before compares instants, so once calendar is equal to or later than
                // calendarCopy the click changes nothing and the title is not refreshed.
                if (taldeTixActivity.calendar.before(taldeTixActivity.calendarCopy)) {
                    ((TaldeTixActivity) this.host).calendar.add(2, 1);
                    TaldeTixActivity taldeTixActivity2 = (TaldeTixActivity) this.host;
                    // Both outcomes of this comparison call updateCalendarTitle, so the title is
                    // refreshed after every accepted step.
                    if (Intrinsics.areEqual(taldeTixActivity2.calendar,  taldeTixActivity2.calendarCopy)) {
                        ((TaldeTixActivity) this.host).updateCalendarTitle();
                    } else {
                        TaldeTixActivity taldeTixActivity3 = (TaldeTixActivity) this.host;
                        Calendar calendar = taldeTixActivity3.calendar;
                        ((TaldeTixActivity) this.host).updateCalendarTitle();
                    }
                }
            } else if (i == 2) {
                ((TaldeTixActivity) this.host).getPresenter().syncAttendance((TaldeTixActivity) this.host);
            } else {

                // throw null raises a NullPointerException.
                throw null;
            }
        } else {
            ((TaldeTixActivity) this.host).calendar.add(2, -1);
            TaldeTixActivity taldeTixActivity4 =  ((TaldeTixActivity) this.host);
            // Stepping back has no lower bound, so each click moves one more month into the past.
            if (Intrinsics.areEqual( taldeTixActivity4.calendar, taldeTixActivity4.calendarCopy)) {
                ((TaldeTixActivity) this.host).updateCalendarTitle();
            } else {
                TaldeTixActivity taldeTixActivity5 = (TaldeTixActivity) this.host;
                Calendar calendar2 = taldeTixActivity5.calendar;
                ((TaldeTixActivity) this.host).updateCalendarTitle();
            }
        }
    }

    public AttendanceMonthClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;

    }
}
