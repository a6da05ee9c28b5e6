/*
 * Click listener for one approval-history row's file view. It keeps the row's approval and holder,
 * and on a click it sends them through the holder's listener.
 */
package overtime.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;

public final class ApprovalClickListener implements View.OnClickListener {
  public final ApprovalHistoryDto approval;
  public final ApprovalHistoryAdapter.ApprovalViewHolder holder;

  public ApprovalClickListener(ApprovalHistoryDto approval, View view, ApprovalHistoryAdapter.ApprovalViewHolder holder,
                               ApprovalHistoryDto approvalHistoryDto) {
    this.approval = approval;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // getAdapterPosition is read at click time, so it reflects the row's current position rather
    // than its position when bound.
    ApprovalHistoryAdapter.ApprovalViewHolder holder = this.holder;
    // Reports the click on this item to the holder's listener
    MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), approval, 1, null, null, false, 56, null);
  }
}
