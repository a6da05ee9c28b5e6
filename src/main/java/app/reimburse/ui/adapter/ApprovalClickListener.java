/*
 * Click handler for the file area of an approval history row, created by ApprovalHistoryAdapter
 * during binding.
 */
package app.reimburse.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;

/** Reports a click on an approval's file to the adapter's listener as action 1. */
public final class ApprovalClickListener implements View.OnClickListener {

  public final ApprovalHistoryDto dto;

  public final ApprovalHistoryAdapter.HistoryViewHolder holder;

  public ApprovalClickListener(ApprovalHistoryDto dto, View view,
      ApprovalHistoryAdapter.HistoryViewHolder holder, ApprovalHistoryDto dto2) {
    this.dto = dto;
    this.holder = holder;
  }

  @Override public final void onClick(View view) {
    ApprovalHistoryAdapter.HistoryViewHolder holder = this.holder;
    // Hands MediaSessionCompat.A the holder's listener, the position read at click time, the dto
    // and 1. Because the position is read at click time, it can be RecyclerView.NO_POSITION (-1)
    // while the row is being removed.
    MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), dto, 1, null, null, false, 56, null);
  }
}
