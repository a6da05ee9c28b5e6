/*
 * Handles a tap on a district row. It keeps the row's name and holder, then passes the holder's
 * listener, the adapter position read at tap time, the name and fixed extra arguments to
 * MediaSessionCompat.A.
 */
package app.district.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.district.adapter.DistrictAdapter.DistrictViewHolder;

public final class DistrictClickListener implements View.OnClickListener {

    public final String district;
    public final DistrictViewHolder vh;

    @Override
    public final void onClick(View it) {
        DistrictViewHolder districtViewHolder = this.vh;
        MediaSessionCompat.A(districtViewHolder.listener, districtViewHolder.getAdapterPosition(), district, 1, null, null, false, 56, null);
    }

    public DistrictClickListener(String str, DistrictViewHolder districtViewHolder, String str2) {
        this.district = str;
        this.vh = districtViewHolder;
    }
}
