/*
 * Callbacks that the superior search presenter uses to toggle progress and empty states, show an
 * error or message, hide the keyboard and display matching profiles.
 */
package superior.search;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface SuperiorSearchView extends MvpView {

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void showError();

    void hideKeyboard();

    void showMessage(String message);

    void showProfiles(ArrayList<ProfileDto> realProfiles);
}
