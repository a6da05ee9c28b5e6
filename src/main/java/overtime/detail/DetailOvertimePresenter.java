package overtime.detail;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

/**
 * Presenter contract for viewing and approving or rejecting one overtime request.
 */
public interface DetailOvertimePresenter extends MvpPresenter<DetailOvertimeView> {
    /**
     * Both reasons are passed; which one applies depends on approvalType.
     */
    void submitOvertime(String approvalType, String reasonApprove, String reasonReject);
    /**
     * Loads the request identified by requestCode and reports back through the view.
     */
    void loadOvertimeDetail(String requestCode);
    UserDto getCurrentUser(Context context);
}
