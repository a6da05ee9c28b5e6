/*
 * Click handler for an office row that keeps the bound record and its holder. On each tap it
 * passes the holder's listener, the holder's current position and the record to
 * MediaSessionCompat.A.
 */
package app.office.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.OfficeDto;

public final class OfficeClickListener implements View.OnClickListener {
    public final OfficeDto dto;
    /**
     * The holder is kept rather than a fixed index, so the position is read at the moment of the
     * tap.
     */
    public final OfficeAdapter.OfficeViewHolder holder;

    public OfficeClickListener(OfficeDto dto2, OfficeAdapter.OfficeViewHolder officeViewHolder, OfficeDto officeDto) {
        this.dto = dto2;
        this.holder = officeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the clicked item and its position to the holder's listener.
        MediaSessionCompat.A(this.holder.listener, this.holder.getPosition(), this.dto, 1, null, null, false, 56, null);
    }
}
