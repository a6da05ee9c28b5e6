/*
 * Row click listener for the overtime list. It keeps the bound SubmissionDto and its holder, and
 * on a click it sends the submission with the holder's current adapter position to the holder's
 * listener.
 */
package overtime.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class OvertimeClickListener implements View.OnClickListener {
  public final SubmissionDto submission;
  public final OvertimeAdapter.SubmissionViewHolder holder;

  public OvertimeClickListener(SubmissionDto submission, OvertimeAdapter.SubmissionViewHolder holder, SubmissionDto submissionDto) {
    this.submission = submission;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // The position is read when the click happens, so it stays correct after the list shifts.
    OvertimeAdapter.SubmissionViewHolder holder = this.holder;
    // Reports the click on this item to the holder's listener
    MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), submission, 1, null, null, false, 56, null);
  }
}
