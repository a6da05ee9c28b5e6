/*
 * Click handler for a spouse row that keeps the bound record and its holder. On each tap it passes
 * the holder's listener, the holder's current position and the record to MediaSessionCompat.A.
 */
package app.profile.family;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SpouseDto;

public final class SpouseClickListener implements View.OnClickListener {
    public final SpouseDto dto;
    /**
     * The holder is kept rather than a fixed index, so the position is read at the moment of the
     * tap, not at bind time.
     */
    public final SpouseAdapter.SpouseViewHolder holder;

    public SpouseClickListener(SpouseDto spouseDto, View view, SpouseAdapter.SpouseViewHolder spouseViewHolder, SpouseDto spouseDto2) {
        this.dto = spouseDto;
        this.holder = spouseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the clicked item and its position to the holder's listener.
        MediaSessionCompat.A(this.holder.listener, this.holder.getPosition(), this.dto, 1, null, null, false, 56, null);
    }
}
