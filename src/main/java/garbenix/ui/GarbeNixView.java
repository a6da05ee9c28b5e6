/*
 * Contract the edit-personal-data presenter uses to drive its screen: messages, loading state, the
 * initial form setup, the stored profile, and the option lists for ijazah, agama, golongan darah
 * and pjtk.
 */
package garbenix.ui;

import id.co.fenbetec.absenku.data.model.local.AgamaDto;
import id.co.fenbetec.absenku.data.model.local.GolonganDarahDto;
import id.co.fenbetec.absenku.data.model.local.IjazahDto;
import id.co.fenbetec.absenku.data.model.local.PjtkDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface GarbeNixView extends MvpView {

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    /**
     * Receives the gender choices, the profile and whether the form starts in edit mode.
     */
    void showSetupData(ArrayList<String> gender, ProfileDto profile, boolean isEditMode);

    void showProfile(ProfileDto profile);

    void showIjazah(ArrayList<IjazahDto> ijazahDtos);

    void showAgama(ArrayList<AgamaDto> agamaDtos);

    void showGolonganDarah(ArrayList<GolonganDarahDto> golongDarah);

    void showPjtk(ArrayList<PjtkDto> pjtkDto);
}
