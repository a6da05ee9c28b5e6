/*
 * Presenter contract for the superior screen, attached to a SuperiorView, covering setting
 * superior data from a profile and adding one for a nip.
 */
package app.superior;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpPresenter;

public interface SuperiorPresenter extends MvpPresenter<SuperiorView> {

    void setSuperiorData(Context context, ProfileDto profil, Boolean force);

    void addSuperior(Context context, String _atasan, String nip);

}
