/*
 * Forwards a tap on an approval row to the holder's listener. It passes the holder's position at
 * click time and the dto captured when the row was bound.
 */
package approval.list.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class ApprovalClickListener implements View.OnClickListener {
    public final SubmissionDto dto;
    public final ApprovalAdapter.ApprovalViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // The position is read on each click, so it follows moves made after binding.
        MediaSessionCompat.A(this.viewHolder.listener, this.viewHolder.getAdapterPosition(), this.dto, 1, null, null, false, 56, null);
    }

    public ApprovalClickListener(SubmissionDto dto, View view, ApprovalAdapter.ApprovalViewHolder viewHolder, SubmissionDto item) {
        this.dto = dto;
        this.viewHolder = viewHolder;
    }
}
