/*
 * Handles the result of a Picasso load into a submission row's img_photo view. On success it
 * removes the padding so the photo fills the view. On error it shows an attachment icon with 5
 * pixels of padding on each side.
 */
package app.submission.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoLoadCallback implements Callback {
    public final SubmissionAdapter.SubmissionViewHolder holder;

    /**
     * Only the holder is kept. Each callback looks up the image view again through
     * holder.itemView.
     */
    public PhotoLoadCallback(View itemView, final SubmissionAdapter.SubmissionViewHolder holder, SubmissionDto data) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatImageView) itemView.findViewById(R.id.img_photo)).setPadding(0, 0, 0, 0);
    }

    @Override
    public void onError(Exception exception) {
        if (exception != null) {
            exception.getMessage();
        }
        // Falls back to a generic attachment icon
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatImageView) itemView.findViewById(R.id.img_photo)).setImageResource(R.drawable.icon_file_attachment);
        View itemView2 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemView2.findViewById(R.id.img_photo);
        appCompatImageView.setPadding(5, 5, 5, 5);
    }
}
