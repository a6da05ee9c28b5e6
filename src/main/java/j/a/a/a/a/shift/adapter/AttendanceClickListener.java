/*
 * Click handler for an attendance row. It keeps the bound item and its holder, and on click passes
 * the holder's listener, current adapter position and item to MediaSessionCompat.A with fixed
 * extra arguments.
 */
package j.a.a.a.a.shift.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

public final class AttendanceClickListener implements View.OnClickListener{
    public final AttendanceDto data;
    public final AttendanceAdapter.AttendanceViewHolder holder;

    public AttendanceClickListener(AttendanceDto finalData, View view, AttendanceAdapter.AttendanceViewHolder holder, AttendanceDto capturedData) {
        this.data = finalData;
        this.holder = holder;
    }

    @Override
    public final void onClick(View V) {
        AttendanceAdapter.AttendanceViewHolder holder;
        holder= this.holder;
        // The position is read at click time, not at bind time, so it follows any moves made since
        // binding.
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), this.data, 1, null, null, false, 56, null);
    }


}
