/*
 * Reports a tap on a profile row's clear button by passing to A the holder's listener, its adapter
 * position at click time, the stored profile and the fixed value 2.
 */
package app.submission.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

public final class ProfileClickListener implements View.OnClickListener {

    public final ProfileDto profile;
    public final ProfileAdapter.ProfileViewHolder holder;

    @Override
    public final void onClick(View it) {
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.profile, 2, null, null, false, 56, null);
    }

    public ProfileClickListener(ProfileDto profile, ProfileAdapter.ProfileViewHolder holder, ProfileDto profile2) {
        this.profile = profile;
        this.holder = holder;
    }
}
