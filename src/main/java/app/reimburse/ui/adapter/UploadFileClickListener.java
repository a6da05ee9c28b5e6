/*
 * Click handler for an attached-file row, created by UploadFileAdapter on each bind.
 */
package app.reimburse.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

/** Reports a click on an attached file to the adapter's listener as action 1. */
public final class UploadFileClickListener implements View.OnClickListener {

  /**
   * The file captured at bind time, which is passed along when the row is tapped.
   */
  public final UploadFileDto file;

  public final UploadFileAdapter.UploadViewHolder holder;

  public UploadFileClickListener(UploadFileDto file, UploadFileAdapter.UploadViewHolder holder,
      UploadFileDto dto) {
    this.file = file;
    this.holder = holder;
  }

  @Override public final void onClick(View view) {
    UploadFileAdapter.UploadViewHolder holder = this.holder;
    // Hands MediaSessionCompat.A the holder's listener, the position read at click time, the file
    // and 1. The position may be NO_POSITION (-1) while the row is being removed.
    MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), file, 1, null, null, false, 56, null);
  }
}
