/*
 * Picasso callback for the photo in a dialog view: on failure it shows the profile icon with 10 px
 * padding, and on success it clears the padding so the photo fills the PhotoView. The image view
 * is looked up by id on each callback.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import com.squareup.picasso.Callback;

import id.co.fenbetec.absenku.R;

public final class PhotoLoadCallback implements Callback {
    public final View dialogView;

    @Override
    public void onError(Exception e) {
        ((PhotoView) this.dialogView.findViewById(R.id.imageView)).setImageResource(R.drawable.icon_profile);
        ((PhotoView) this.dialogView.findViewById(R.id.imageView)).setPadding(10, 10, 10, 10);
    }

    @Override
    public void onSuccess() {
        ((PhotoView) this.dialogView.findViewById(R.id.imageView)).setPadding(0, 0, 0, 0);
    }

    public PhotoLoadCallback(View view) {
        this.dialogView = view;
    }
}
