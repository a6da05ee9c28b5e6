/*
 * Click handler for one row of the upload-file list. It keeps the row's file and view holder, and
 * on a tap passes the holder's listener, the holder's adapter position, the file and the value 1
 * to MediaSessionCompat.A.
 */
package app.submission.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

public final class FileClickListener implements View.OnClickListener {
    public final UploadFileDto file;
    public final UploadFileAdapter.FileViewHolder holder;

    /**
     * The position is read at tap time rather than bind time, so a row that has moved since it was
     * bound reports where it is now.
     */
    @Override
    public final void onClick(View it) {
        // Passes the clicked file to the item listener as action 1
        MediaSessionCompat.A(
                holder.listener, holder.getAdapterPosition(), file,
                1, null, null,
                false, 56, null);
    }

    public FileClickListener(UploadFileDto file, final UploadFileAdapter.FileViewHolder holder, UploadFileDto item) {
        this.file = file;
        this.holder = holder;
    }
}
