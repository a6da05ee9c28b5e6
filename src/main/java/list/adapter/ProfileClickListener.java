/*
 * Click handler for a profile row, matching DeviceClickListener: on tap it passes the holder's
 * listener, the holder's position at that moment, the stored profile and action code 1 to
 * MediaSessionCompat.A.
 */
package list.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

public final class ProfileClickListener implements View.OnClickListener{
    public final ProfileDto dto;
    public final ProfileAdapter.ProfileViewHolder holder;

    public ProfileClickListener(ProfileDto dto, View itemView, ProfileAdapter.ProfileViewHolder holder, ProfileDto dto2){
        this.dto = dto;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MediaSessionCompat.A(this.holder.listener, this.holder.getPosition(), this.dto, 1, null, null, false, 56, null);
    }
}
