/*
 * View contract for the detail screen, covering loading, error and empty states plus showing one
 * profile.
 */
package dradabex.detail;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

public interface DradabexDetailView extends MvpView {
    void showDataLoading();
    void hideDataLoading();
    void showError(String message);
    void showEmpty();
    void displayProfile(ProfileDto detail);
}
