/*
 * Callbacks for the approval screen: showing the approval profile or an empty state, separate page
 * and button loading indicators, errors, and navigating to master.
 */
package app.superior.approval;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

public interface SuperiorApprovalView extends MvpView {

    void showEmptyState();

    void showApproval(ProfileDto approval);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void navigateToMaster();

    void showButtonLoading();

    void hideButtonLoading();
}
