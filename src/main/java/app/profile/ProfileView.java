/*
 * View contract that receives a ProfileDto to display.
 */
package app.profile;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

public interface ProfileView extends MvpView {
    void showProfile(ProfileDto profileDto);
}
