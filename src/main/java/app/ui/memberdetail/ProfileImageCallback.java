/*
 * Picasso load callback for MemberDetailActivity's img_profile view. A successful load clears the
 * view's padding; a failed one shows icon_profile inset by 5 pixels.
 */
package app.ui.memberdetail;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.memberdetail.MemberDetailActivity;

public final class ProfileImageCallback implements Callback {
    public final MemberDetailActivity activity;

    public ProfileImageCallback(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ((AppCompatImageView) this.activity.findCachedView(R.id.img_profile)).setPadding(0, 0, 0, 0);
    }

    /**
     * The padding is set after the fallback drawable so the icon sits inset, while onSuccess
     * resets it to 0 for a loaded image.
     */
    @Override
    public void onError(Exception exc) {
        if (exc != null) {
            exc.getMessage();
        }
        ((AppCompatImageView) this.activity.findCachedView(R.id.img_profile)).setImageResource(R.drawable.icon_profile);
        ((AppCompatImageView) this.activity.findCachedView(R.id.img_profile)).setPadding(5, 5, 5, 5);
    }
}
