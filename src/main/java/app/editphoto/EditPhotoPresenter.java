/*
 * Contract for the photo edit screen's presenter, bound to EditPhotoView. It covers photo upload,
 * name display, user lookup, the picker chooser and nickname saving.
 */
package app.editphoto;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

import java.io.File;

public interface EditPhotoPresenter extends MvpPresenter<EditPhotoView>  {

  public abstract void uploadPhoto(Context context, File file, String key);

  public abstract void showName(String key);

  public abstract UserDto getUser(Context context);

  public abstract void showPickerChooser();

  /**
   * NickNameCallback calls this after validation succeeds, passing the nickname field's text.
   */
  public abstract void saveNickName(Context context, String nick);
}
