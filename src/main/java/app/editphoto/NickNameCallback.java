/*
 * Validation callback for the photo edit form. Once the validator reports success, it reads the
 * nickname input from the activity and hands that text to the activity's presenter for saving.
 */
package app.editphoto;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

public final class NickNameCallback implements FormValidator.ValidationCallback {
  /**
   * Gives access to both the presenter and the nickname view.
   */
  public final EditPhotoActivity activity;

  public NickNameCallback(EditPhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValidated() {
    activity.getPresenter().saveNickName(activity,
        String.valueOf(((InputEditText) activity.getViewById(R.id.txt_nick_name)).getText()));
  }
}
