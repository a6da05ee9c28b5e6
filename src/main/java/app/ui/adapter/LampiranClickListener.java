/*
 * Click handler for an attachment row's button, built on each bind by LampiranListAdapter. It
 * keeps only the dto and the holder. The adapter position is read when the click happens, so it
 * reflects moves made after binding.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.LampiranDto;

public final class LampiranClickListener implements View.OnClickListener {
    public final LampiranDto dto;
    public final LampiranListAdapter.LampiranViewHolder holder;

    @Override
    public final void onClick(View view) {
        // forwards the click to the holder's item listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.dto, 2, null, null, false, 56, null);
    }

    public LampiranClickListener(LampiranDto dto, View view, LampiranListAdapter.LampiranViewHolder holder, LampiranDto dtoCopy) {
        this.dto = dto;
        this.holder = holder;
    }
}
