/*
 * Presenter contract for the family-data screen, attached to a FamilyDataView, covering loading
 * the data, removing a kid by id, and saving a profile or a spouse for a nip.
 */
package app.editfamily.listener;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;

import app.ui.base.MvpPresenter;

public interface FamilyDataPresenter extends MvpPresenter<FamilyDataView> {

    void loadFamilyData(final Context context);

    void removeKid(final Context context, final String id);

    void saveProfile(Context context, ProfileDto profil);

    void saveSpouse(Context context, SpouseDto spouseDto, String nip);
}
