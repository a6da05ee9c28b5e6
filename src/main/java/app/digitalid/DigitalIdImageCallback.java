/*
 * Picasso callback that tidies the profile image view on the digital ID screen once a load ends.
 * On success it removes the view's padding; on error it swaps in the bundled profile icon and pads
 * it by five pixels on every side.
 */
package app.digitalid;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;

public final class DigitalIdImageCallback implements com.squareup.picasso.Callback {
    public final DigitalIdActivity activity;

    public DigitalIdImageCallback(DigitalIdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AppCompatImageView imgProfile = (AppCompatImageView) activity.findCachedView(R.id.img_profile);
        // Zero padding lets the loaded picture fill the whole view.
        imgProfile.setPadding(0, 0, 0, 0);
    }

    // falls back to the default profile icon
    @Override
    public void onError(Exception e) {
        if(e != null) e.getMessage();
        AppCompatImageView imgProfile = (AppCompatImageView) activity.findCachedView(R.id.img_profile);
        imgProfile.setImageResource(R.drawable.icon_profile);
        imgProfile = (AppCompatImageView) activity.findCachedView(R.id.img_profile);
        imgProfile.setPadding(5, 5, 5, 5);
    }
}
