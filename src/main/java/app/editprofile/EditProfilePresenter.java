/*
 * Presenter contract for editing a profile, paired with EditProfileView: load a profile for
 * display, return one directly, or save an edited one.
 */
package app.editprofile;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpPresenter;

public interface EditProfilePresenter extends MvpPresenter<EditProfileView>  {

  public abstract void loadProfile(Context context);

  public abstract ProfileDto getProfile(Context context);

  public abstract void saveProfile(Context context, ProfileDto profile);
}
