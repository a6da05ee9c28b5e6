/*
 * Click handler for a whole VDP row, made on each bind by VdpListAdapter. It keeps the bound
 * VdpDto and holder, and reads the holder's adapter position only when the row is tapped.
 */
package j.a.a.a.a.vdp.list;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.VdpDto;

public final class VdpClickListener implements View.OnClickListener {
    public final VdpDto dto;
    public final VdpListAdapter.VdpViewHolder holder;

    @Override
    public final void onClick(View it) {
        // forwards the click to the holder's item listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.dto, 1, null, null, false, 56, null);
    }

    public VdpClickListener(VdpDto vdpDto, View v, VdpListAdapter.VdpViewHolder holder, VdpDto vdp) {
        dto = vdpDto;
        this.holder = holder;
    }
}
