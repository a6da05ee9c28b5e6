/*
 * Picasso load callback for the edit profile screen's profile image. It adjusts padding by outcome
 * and swaps in a default icon when loading fails.
 */
package app.editprofile;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;

public final class EditProfileImageCallback implements com.squareup.picasso.Callback {
  public final EditProfileActivity activity;

  public EditProfileImageCallback(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    ((AppCompatImageView) activity.getViewById(R.id.img_profile)).setPadding(0, 0, 0, 0);
  }

  /**
   * Falls back to the bundled profile icon with a 5-pixel inset; onSuccess resets padding to zero,
   * so a later successful load fills the view.
   */
  @Override
  public void onError(Exception e) {
    if (e != null) {
      e.getMessage();
    }
    ((AppCompatImageView) activity.getViewById(R.id.img_profile)).setImageResource(R.drawable.icon_profile);
    ((AppCompatImageView) activity.getViewById(R.id.img_profile)).setPadding(5, 5, 5, 5);
  }
}
