/*
 * Sends a tap on a team row to MediaSessionCompat.A. It passes the holder's listener, the holder's
 * position read at tap time and the record captured when the row was bound.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

public final class TeamClickListener implements View.OnClickListener {
    public final TeamsDto item;
    public final TeamListAdapter.TeamViewHolder holder;

    @Override
    public final void onClick(View it) {
        // passes the clicked item with action 1 to the holder's listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.item, 1, null, null, false, 56, null);
    }

    /**
     * capturedItem is accepted but not stored.
     */
    public TeamClickListener(TeamsDto item, TeamListAdapter.TeamViewHolder holder, TeamsDto capturedItem) {
        this.item = item;
        this.holder = holder;
    }
}
