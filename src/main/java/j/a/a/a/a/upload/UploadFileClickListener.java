/*
 * Click handler for an uploaded-file row. It keeps the bound item and holder, and on click passes
 * the holder's listener, current adapter position and item to MediaSessionCompat.A with fixed
 * extra arguments.
 */
package j.a.a.a.a.upload;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

public final class UploadFileClickListener implements View.OnClickListener{
    public final UploadFileDto item;
    public final UploadFileAdapter.UploadFileViewHolder holder;

    public UploadFileClickListener(UploadFileDto item, UploadFileAdapter.UploadFileViewHolder holder, UploadFileDto capturedItem) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View V) {
        UploadFileAdapter.UploadFileViewHolder holder;
        holder= this.holder;
        // The position is read at click time, so it reflects the holder's place in the list when
        // the row is tapped.
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), this.item, 1, null, null, false, 56, null);
    }


}
