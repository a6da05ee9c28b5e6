/*
 * Presenter bound to LeaveView that submits a start and end date.
 */
package app.leave;

import app.ui.base.MvpPresenter;

public interface LeavePresenter extends MvpPresenter<LeaveView> {
    void submitLeave(String startDate, String endDate);
}
