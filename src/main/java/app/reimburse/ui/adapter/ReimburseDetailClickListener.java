/*
 * Click handler for a whole patient row, created by ReimburseDetailAdapter on each bind.
 */
package app.reimburse.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

/** Reports a click on a patient row to the adapter's listener as action 1. */
public final class ReimburseDetailClickListener implements View.OnClickListener {

  /**
   * The item captured at bind time, which is passed along when the row is tapped.
   */
  public final ReimburseDto dto;

  public final ReimburseDetailAdapter.DetailViewHolder holder;

  public ReimburseDetailClickListener(ReimburseDto dto, View view,
      ReimburseDetailAdapter.DetailViewHolder holder, ReimburseDto dto2) {
    this.dto = dto;
    this.holder = holder;
  }

  @Override public final void onClick(View view) {
    ReimburseDetailAdapter.DetailViewHolder holder = this.holder;
    // Hands MediaSessionCompat.A the holder's listener, the position read at click time, the dto
    // and 1. The position may be NO_POSITION (-1) while the row is being removed.
    MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), dto, 1, null, null, false, 56, null);
  }
}
