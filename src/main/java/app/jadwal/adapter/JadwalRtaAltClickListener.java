/*
 * Handles a tap on a JadwalRtaAltAdapter row. It holds the record bound to that row and its
 * holder, then forwards the holder's listener, the adapter position read at tap time, the record
 * and fixed extra arguments to MediaSessionCompat.A.
 */
package app.jadwal.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.jadwal.adapter.JadwalRtaAltAdapter.JadwalRtaAltViewHolder;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

public final class JadwalRtaAltClickListener implements View.OnClickListener {

    public final JadwalRtaDto item;
    public final JadwalRtaAltViewHolder vh;

    @Override
    public final void onClick(View it) {
        JadwalRtaAltViewHolder jadwalRtaAltViewHolder = this.vh;
        MediaSessionCompat.A(jadwalRtaAltViewHolder.listener, jadwalRtaAltViewHolder.getAdapterPosition(), item, 1, null, null, false, 56, null);
    }

    public JadwalRtaAltClickListener(JadwalRtaDto jadwalRtaDto, JadwalRtaAltViewHolder jadwalRtaAltViewHolder, JadwalRtaDto jadwalRtaDto2) {
        this.item = jadwalRtaDto;
        this.vh = jadwalRtaAltViewHolder;
    }
}
