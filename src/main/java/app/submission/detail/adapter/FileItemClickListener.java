/*
 * Click listener tied to one attached file's row. On click it gathers the holder's listener, the
 * holder's current position and the file, and hands them to MediaSessionCompat.A.
 */
package app.submission.detail.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

public final class FileItemClickListener implements View.OnClickListener {
  public final UploadFileDto filters;
  public final FileAttachmentAdapter.FileViewHolder holder;

  @Override
  public final void onClick(View v) {
    // The position is read at click time rather than bind time, so it reflects where the row sits
    // when tapped.
    FileAttachmentAdapter.FileViewHolder holder = this.holder;
    // forwards the click (action 1) on this file to the holder's item listener
    MediaSessionCompat.A(holder.listener, holder.getPosition(), this.filters, 1, null, null, false, 56, null);
  }

  /**
   * Only filters and holder are stored. bindViewHolder passes the same file for filters and item.
   */
  public FileItemClickListener(UploadFileDto filters, FileAttachmentAdapter.FileViewHolder holder, UploadFileDto item) {
    this.filters = filters;
    this.holder = holder;
  }
}
