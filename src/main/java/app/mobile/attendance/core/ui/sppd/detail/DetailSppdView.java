package app.mobile.attendance.core.ui.sppd.detail;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;

/**
 * One business-trip (SPPD) request (DetailSppdActivity). The default methods are the names
 * DetailSppdPresenterImp calls the same steps by: the cancel button rejects, the accept button
 * approves.
 */
public interface DetailSppdView extends MvpView {
    /** A message from the server or about the data, shown as the screens show an error. */
    default void showMessage(String message) {
        showErrorMessage(message);
    }

    void showSppdDetail(SppdDetailDto detailSppd);

    void startCancelLoading();

    void startActionLoading();

    void stopCancelLoading();

    void startAcceptLoading();

    void stopAcceptLoading();

    void showReviewThanksDialog(boolean isApprove);

    default void showDetail(SppdDetailDto detail) {
        showSppdDetail(detail);
    }

    /**
     * Reject shows its loading through startActionLoading but hides it through stopCancelLoading,
     * so those two must undo each other.
     */
    default void showRejectLoading() {
        startActionLoading();
    }

    default void hideRejectLoading() {
        stopCancelLoading();
    }

    /**
     * Approve uses the matching startAcceptLoading and stopAcceptLoading pair.
     */
    default void showApproveLoading() {
        startAcceptLoading();
    }

    default void hideApproveLoading() {
        stopAcceptLoading();
    }

    default void onApprovalFinished(boolean isApprove) {
        showReviewThanksDialog(isApprove);
    }
}
