/*
 * Forwards a tap on a request row to the holder's listener. It passes the holder's position at
 * click time and the dto captured at bind.
 */
package approval.list.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class RequestClickListener implements View.OnClickListener {
    public final SubmissionDto dto;
    public final RequestAdapter.RequestViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it reflects moves made after the row was bound.
        MediaSessionCompat.A(this.viewHolder.listener, this.viewHolder.getAdapterPosition(), this.dto, 1, null, null, false, 56, null);
    }

    public RequestClickListener(SubmissionDto dto, View view, RequestAdapter.RequestViewHolder viewHolder, SubmissionDto item) {
        this.dto = dto;
        this.viewHolder = viewHolder;
    }
}
