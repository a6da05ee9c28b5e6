/*
 * Forwards a tap on a sent-submission row to MediaSessionCompat.A. It passes the holder's
 * listener, the holder's position read at tap time and the record captured at bind.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class SentboxClickListener implements View.OnClickListener {
    public final SubmissionDto item;
    public final SentboxAdapter.SentboxViewHolder holder;

    /**
     * itemView and capturedItem are accepted but not stored.
     */
    public SentboxClickListener(SubmissionDto item, View itemView, SentboxAdapter.SentboxViewHolder holder, SubmissionDto capturedItem) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // passes the clicked item with action 1 to the holder's listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.item, 1, null, null, false, 56, null);
    }
}
