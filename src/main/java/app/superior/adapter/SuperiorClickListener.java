/*
 * Click handler for one superior row that keeps the bound ProfileDto and the view holder. On a
 * click it calls MediaSessionCompat.A with the holder's listener, the profile and the adapter
 * position read at that moment, so a row that moved since binding reports its current position.
 */
package app.superior.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

public final class SuperiorClickListener implements View.OnClickListener {
    public final ProfileDto profile;
    public final SuperiorAdapter.SuperiorViewHolder holder;

    @Override
    public final void onClick(View it) {

        // Passes the clicked profile and its position on to the holder's listener
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), profile, 1, null, null, false, 56, null);
    }

    public SuperiorClickListener(ProfileDto profile, View itemView, SuperiorAdapter.SuperiorViewHolder holder, ProfileDto item) {
        this.profile = profile;
        this.holder = holder;
    }
}
