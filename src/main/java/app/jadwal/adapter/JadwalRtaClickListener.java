/*
 * Handles a tap on a JadwalRtaAdapter row. It forwards the holder's listener, the record bound to
 * that row and fixed extra arguments to MediaSessionCompat.A, with the position read at tap time
 * so that it reflects any later change in the list.
 */
package app.jadwal.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.jadwal.adapter.JadwalRtaAdapter.JadwalRtaViewHolder;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

public final class JadwalRtaClickListener implements View.OnClickListener {

    public final JadwalRtaDto item;
    public final JadwalRtaViewHolder vh;

    @Override
    public final void onClick(View it) {
        JadwalRtaViewHolder jadwalRtaViewHolder = this.vh;
        MediaSessionCompat.A(jadwalRtaViewHolder.listener, jadwalRtaViewHolder.getAdapterPosition(), item, 1, null, null, false, 56, null);
    }

    public JadwalRtaClickListener(JadwalRtaDto jadwalRtaDto, JadwalRtaViewHolder jadwalRtaViewHolder, JadwalRtaDto jadwalRtaDto2) {
        this.item = jadwalRtaDto;
        this.vh = jadwalRtaViewHolder;
    }
}
