/*
 * Row click listener for the attached-file list. It keeps the bound UploadFileDto and its holder,
 * and on a click it sends the file with the holder's current adapter position to the holder's
 * listener.
 */
package overtime.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

public final class AttachFileClickListener implements View.OnClickListener {
  public final UploadFileDto file;
  public final AttachFileAdapter.AttachFileViewHolder holder;

  public AttachFileClickListener(UploadFileDto file, AttachFileAdapter.AttachFileViewHolder holder, UploadFileDto uploadFileDto) {
    this.file = file;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // The position comes from the holder at click time, not from when the row was bound.
    AttachFileAdapter.AttachFileViewHolder holder = this.holder;
    // Reports the click on this item to the holder's listener
    MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), file, 1, null, null, false, 56, null);
  }
}
