package taldetix.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

/**
 * Click listener that calls the holder's {@link app.common.adapter.OnItemActionListener} when the item is clicked.
 **/
public final class PresensiItemClickListener implements View.OnClickListener {
    public final PresensiV1Dto dto;
    public final PresensiAdapter.PresensiViewHolder holder;

    public PresensiItemClickListener(PresensiV1Dto dto, View itemView, PresensiAdapter.PresensiViewHolder holder,
            PresensiV1Dto itemDto) {
        this.dto = dto;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Reports action code 1 with the holder's current position and the bound item.
        PresensiAdapter.PresensiViewHolder holder = this.holder;
        // action code 1 (item clicked); mask 56 leaves view, type and selection at their defaults
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), dto, 1, null, null, false, 56, null);
    }
}
