/*
 * Callbacks the photo edit presenter uses to drive the screen: two separate loading states
 * (general and save), upload results, profile display and error text.
 */
package app.editphoto;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

public interface EditPhotoView extends MvpView {
  void hideLoading();

  void showLoading();

  void showSaveLoading();

  void hideSaveLoading();

  void showUploadResult(UploadFileDto data);

  void showSavedProfile(ProfileDto profile);

  void showProfile(ProfileDto profile);

  void showError(String msg);
}
