/*
 * View contract the profile presenter uses to show a loaded profile or an error message.
 */
package app.editprofile;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

public interface EditProfileView extends MvpView  {
  public abstract void showProfile(ProfileDto profile);
  public abstract void showError(String msg);
}
