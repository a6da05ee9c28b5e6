package overtime.detail;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

/**
 * Presenter contract for viewing and approving or rejecting one overtime request.
 */
public interface DetailOvertimePresenter extends MvpPresenter<DetailOvertimeView> {
    /**
     * Sends the decision: status is the next approval step, or "R" to reject.
     */
    void submitApproval(String reason, String status, String unix);
    /**
     * Loads the request identified by requestCode and reports back through the view.
     */
    void loadOvertimeDetail(String requestCode);
    UserDto getCurrentUser(Context context);
}
