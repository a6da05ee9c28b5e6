/*
 * Presenter contract bound to a ProfileView, with one call to load a profile and one to get it.
 */
package app.profile;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

public interface ProfilePresenter extends MvpPresenter<ProfileView> {
    ProfileDto getProfile(Context context);

    void loadProfile(Context context);
}
