/*
 * Declares what the uniform presenter can call on its screen: messages, a save success signal,
 * progress state, and the size, type and hijab option lists together with the profile.
 */
package app.torberia;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import java.util.ArrayList;

public interface TorbeRiaView extends MvpView {
    void showMessage(String message);

    void onSaveSuccess();

    void showSizeOptions(ArrayList<String> sizeOptionDto, ArrayList<String> uniformPrefTypeDto,
                         ArrayList<String> hijabPrefDto, ProfileDto profileDto);

    void showProgress();

    void hideProgress();
}
