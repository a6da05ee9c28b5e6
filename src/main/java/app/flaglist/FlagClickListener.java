/*
 * Click handler for one flag row that keeps the row's FlagDto and view holder, and on a tap passes
 * the holder's listener, its current adapter position and the FlagDto to MediaSessionCompat.A.
 */
package app.flaglist;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.flaglist.FlagListAdapter.FlagViewHolder;

import id.co.fenbetec.absenku.data.model.local.FlagDto;

public final class FlagClickListener implements View.OnClickListener {
    public final /* synthetic */ FlagDto dto;
    public final /* synthetic */ FlagViewHolder holder;

    public FlagClickListener(FlagDto dto, View view, FlagViewHolder flagHolder, FlagDto flagDto) {
        this.dto = dto;
        this.holder = flagHolder;
    }
    public final void onClick(View view) {
        FlagViewHolder holder = this.holder;
        // The adapter position is read when the tap happens, not when the row was bound, so it
        // matches the row's place at click time.
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), dto, 1, null, null, false, 56, null);
    }
}
