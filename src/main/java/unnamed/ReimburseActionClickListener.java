/*
 * Handles clicks on a reimbursement list item. It passes the view holder's listener, the holder's
 * adapter position at click time and the ReimburseDto to MediaSessionCompat.A, with 2 for mode 0
 * and 1 for mode 1.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.reimburse.ui.adapter.ReimburseListAdapter;

import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

public final class ReimburseActionClickListener implements View.OnClickListener {
  public final int mode;

  public final Object reimburse;

  /**
   * Despite its name, this holds the ReimburseViewHolder that both modes cast it to.
   */
  public final Object presenter;

  public final Object auxiliary;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        // getAdapterPosition is read at click time rather than at binding. The trailing 56 and
        // nulls are passed unchanged in both modes.
        MediaSessionCompat.A(((ReimburseListAdapter.ReimburseViewHolder) presenter).listener, ((ReimburseListAdapter.ReimburseViewHolder) presenter).getAdapterPosition(), (ReimburseDto) reimburse, 2, null, null, false, 56, null);
        break;
      case 1:
        MediaSessionCompat.A(((ReimburseListAdapter.ReimburseViewHolder) presenter).listener, ((ReimburseListAdapter.ReimburseViewHolder) presenter).getAdapterPosition(), (ReimburseDto) reimburse, 1, null, null, false, 56, null);
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }

  public ReimburseActionClickListener(int mode, Object reimburse, Object presenter, Object auxiliary) {
    this.mode = mode;
    this.reimburse = reimburse;
    this.presenter = presenter;
    this.auxiliary = auxiliary;
  }
}
