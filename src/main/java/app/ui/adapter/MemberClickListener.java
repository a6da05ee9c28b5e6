/*
 * Reacts to a tap on a member row's control by passing the holder's listener, its current position
 * and the team record, along with fixed arguments, to MediaSessionCompat.A.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

public final class MemberClickListener implements View.OnClickListener {
    public final TeamsDto item;
    public final MemberDispositionAdapter.MemberViewHolder holder;

    @Override
    public final void onClick(View it) {
        // passes the clicked item with action 2 to the holder's listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.item, 2, null, null, false, 56, null);
    }

    /**
     * capturedItem is accepted but not stored; only item and holder are kept.
     */
    public MemberClickListener(TeamsDto item, MemberDispositionAdapter.MemberViewHolder holder, TeamsDto capturedItem) {
        this.item = item;
        this.holder = holder;
    }
}
