/*
 * Declares the callbacks that the attendance presenter uses to drive the screen: loading, empty,
 * error and success states, today's status, holidays, check-in and check-out results, and the
 * paged attendance list.
 */
package app.attendance.ui;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;

import java.util.ArrayList;

public interface AttendanceView extends MvpView {

    void showAttendanceLoading();

    void hideAttendanceLoading();

    void showEmpty();

    /**
     * Delivers the whole status in one call: working-day flag, both times, the office location and
     * list, the current location and the offline flag.
     */
    void showAttendanceStatus(boolean isWorkingDay, String checkIn, String checkOut, OfficeLocationDto officeLocation, ArrayList<ArrOfficeLocationDto> offices, LocationDto locationDto, boolean isOffline);

    void showHoliday();

    void showCheckOutDialog();

    void onCheckInSuccess();

    void onCheckOutSuccess();

    /**
     * showAttendanceList carries the office list along with the items and page. showAttendancePage
     * carries only items and page.
     */
    void showAttendanceList(ArrayList<AttendanceDto> items, Integer page, ArrayList<ArrOfficeLocationDto> offices);

    void showAttendancePage(ArrayList<AttendanceDto> items, Integer page);

    void showError();

    void showSuccess();
}
