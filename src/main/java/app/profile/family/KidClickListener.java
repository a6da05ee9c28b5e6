/*
 * Click handler for a kid row that keeps the bound record and its holder. On each tap it passes
 * the holder's listener, the holder's current position and the record to MediaSessionCompat.A.
 */
package app.profile.family;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.KidDto;

public final class KidClickListener implements View.OnClickListener {
    public final KidDto dto;
    /**
     * The holder is kept rather than a fixed index, so the position is read at the moment of the
     * tap.
     */
    public final KidAdapter.KidViewHolder holder;

    public KidClickListener(KidDto kidDto, View view, KidAdapter.KidViewHolder kidViewHolder, KidDto kidDto2) {
        this.dto = kidDto;
        this.holder = kidViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the clicked item and its position to the holder's listener.
        MediaSessionCompat.A(this.holder.listener, this.holder.getPosition(), this.dto, 1, null, null, false, 56, null);
    }
}
