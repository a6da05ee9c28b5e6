/*
 * Adjusts an approval row's photo after Picasso finishes. A loaded photo has its padding cleared;
 * a failed load gets the attachment icon with 5-pixel padding on each side.
 */
package approval.list.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class PhotoLoadCallback implements Callback {
    /**
     * The image view is looked up through this holder when the callback runs, not when the request
     * is made.
     */
    public final ApprovalAdapter.ApprovalViewHolder viewHolder;

    // Photo loaded: drop the placeholder padding
    @Override
    public void onSuccess() {
        ((AppCompatImageView) this.viewHolder.itemView.findViewById(R.id.img_photo)).setPadding(0, 0, 0, 0);
    }

    // Photo failed to load: show the attachment icon with padding
    @Override
    public void onError(Exception error) {
        if (error != null) {
            error.getMessage();
        }
        ((AppCompatImageView) this.viewHolder.itemView.findViewById(R.id.img_photo)).setImageResource(R.drawable.icon_file_attachment);
        ((AppCompatImageView) this.viewHolder.itemView.findViewById(R.id.img_photo)).setPadding(5, 5, 5, 5);
    }

    public PhotoLoadCallback(View view, ApprovalAdapter.ApprovalViewHolder viewHolder, SubmissionDto dto) {
        this.viewHolder = viewHolder;
    }
}
