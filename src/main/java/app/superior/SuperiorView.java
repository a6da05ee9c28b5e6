/*
 * Screen callbacks for the superior page: profile display, empty states, errors, and separate
 * loading indicators for actions and for data.
 */
package app.superior;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

public interface SuperiorView extends MvpView {

    void showSuperior(ProfileDto profilDto);

    void showEmptyState();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showDataLoading();

    void hideDataLoading();

    void showEmpty();
}
