/*
 * Handles a tap on a JadwalRtaExpiredAdapter row. It keeps that row's record and holder, then
 * passes the holder's listener, the adapter position read at tap time rather than bind time, the
 * record and fixed extra arguments to MediaSessionCompat.A.
 */
package app.jadwal.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.jadwal.adapter.JadwalRtaExpiredAdapter.JadwalRtaExpiredViewHolder;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

public final class JadwalRtaExpiredClickListener implements View.OnClickListener {

    public final JadwalRtaDto item;
    public final JadwalRtaExpiredViewHolder vh;

    @Override
    public final void onClick(View it) {
        JadwalRtaExpiredViewHolder jadwalRtaExpiredViewHolder = this.vh;
        MediaSessionCompat.A(jadwalRtaExpiredViewHolder.listener, jadwalRtaExpiredViewHolder.getAdapterPosition(), item, 1, null, null, false, 56, null);
    }

    public JadwalRtaExpiredClickListener(JadwalRtaDto jadwalRtaDto, JadwalRtaExpiredViewHolder jadwalRtaExpiredViewHolder, JadwalRtaDto jadwalRtaDto2) {
        this.item = jadwalRtaDto;
        this.vh = jadwalRtaExpiredViewHolder;
    }
}
