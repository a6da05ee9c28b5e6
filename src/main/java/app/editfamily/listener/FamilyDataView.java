/*
 * Callbacks a family-data presenter uses to drive the screen. It hands over the loaded lists and
 * profile, shows a saved profile or a spouse result with its message, reports errors, and toggles
 * two separate loading indicators, one for fetching and one for saving.
 */
package app.editfamily.listener;

import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;

import java.util.ArrayList;

import app.ui.base.MvpView;

public interface FamilyDataView extends MvpView {

    void showFamilyData(ArrayList<String> kidDtoList, ArrayList<SpouseDto> spouseDtoList, ArrayList<KidDto> kidList, ProfileDto profilDto);

    void showProfile(ProfileDto profil);

    void showSpouseData(ProfileDto profil, String message);

    void showLoading();

    void hideLoading();

    void showSaveLoading();

    void hideSaveLoading();

    void showError(String message);

}
