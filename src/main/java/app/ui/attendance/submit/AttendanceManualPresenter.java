package app.ui.attendance.submit;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

/**
 * Interface presentasi {@link id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity}.
 */
public interface AttendanceManualPresenter extends MvpPresenter<AttendanceManualView> {

  /**
   * Set koordinat.
   */
  public abstract void setCoordinates(Double latitude, Double longitude);

  /**
   * Get user.
   */
  public abstract UserDto getUser(Context context);

  /**
   * Submit absensi.
   */
  public abstract void submitAttendance(String first, String second, String third, String fourth,
      String fifth, String sixth);

  /**
   * Upload photo.
   */
  public abstract void uploadPhoto(Context context, File file, String first, String second);
}
