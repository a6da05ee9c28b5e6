/*
 * Click listener that starts validation of the photo edit form through the activity's shared
 * validator field.
 */
package app.editphoto;

import android.view.View;

import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;

public final class ValidatorClickListener implements View.OnClickListener {
  public final EditPhotoActivity activity;

  public ValidatorClickListener(EditPhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.validator.validate();
  }
}
