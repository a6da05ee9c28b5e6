/*
 * Declares the operations the attendance screen calls on its presenter, typed over AttendanceView
 * through MvpPresenter. AttendanceModule supplies AttendancePresenterImp for it.
 */
package app.attendance.ui;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

public interface AttendancePresenter extends MvpPresenter<AttendanceView> {

    void loadAttendanceMonth(Context context, int month, int year);

    UserDto getUser(Context context);

    boolean isOfficeHour(Context context);

    void resetAttendance(Context context);

    void uploadPhoto(Context context, String type, File photo);

    /**
     * The boxed Double and Long parameters admit null, unlike the int month and year of
     * loadAttendanceMonth.
     */
    void updateLocation(Double latitude, Double longitude, Long dateTime);

    void syncOfflineData(Context context);

    PresensiV1Dto getPresensi(Context context, String type);

    Integer getPendingCount();

    String getToken();

    /** WFH (0) or WFO (1) of today's check-in, null before one. */
    Integer getTodayWfhWfo();
}
