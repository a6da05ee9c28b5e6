/*
 * Keeps a team record's check flag in step with its checkbox. It then passes the listener, the
 * position, the record and the new state to MediaSessionCompat.A.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.widget.CompoundButton;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

public final class TeamCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TeamsDto item;
    public final TeamDispositionAdapter.TeamDispositionViewHolder holder;

    public TeamCheckListener(TeamsDto item, TeamDispositionAdapter.TeamDispositionViewHolder holder, TeamsDto capturedItem) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is stored on the record first, so a later rebind of a recycled row restores the
        // same checked state from item.isCheck().
        this.item.setCheck(isChecked);
        // passes the item and its new checked state with action 1 to the holder's listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.item, 1, null, null, isChecked, 24, null);
    }
}
