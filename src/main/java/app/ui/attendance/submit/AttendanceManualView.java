/*
 * Callbacks the manual-attendance presenter uses to show or hide a second loading indicator and to
 * close the screen.
 */
package app.ui.attendance.submit;

import app.ui.base.MvpView;

/**
 * Interface view {@link id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity}.
 */
public interface AttendanceManualView extends MvpView {

  public abstract void showLoading2();

  public abstract void hideLoading2();

  /**
   * Selesaikan view.
   */
  public abstract void finishView();
}
