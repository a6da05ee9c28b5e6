/*
 * Handles a tap on a member row's clear button. It passes the holder's listener, the member and
 * the row's current adapter position to MediaSessionCompat.A.
 */
package app.ui.report.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

public final class MemberRemoveClickListener implements View.OnClickListener {
    public final TeamsDto dto;
    public final MemberDispositionAdapter.MemberViewHolder holder;

    @Override
    public final void onClick(View view) {
        OnItemActionListener listener = holder.listener;
        // The position is read when the button is tapped, not when the row was bound. It therefore
        // follows any moves made since binding.
        int position = holder.getAdapterPosition();
        MediaSessionCompat.A(listener,position,dto,2,null,null,false,56,null);


    }

    public MemberRemoveClickListener(TeamsDto team,MemberDispositionAdapter.MemberViewHolder holder,TeamsDto data) {
        this.dto = team;
        this.holder = holder;
    }
}
