/*
 * Handles clicks on a submission list item. It hands the view holder's listener, its adapter
 * position at click time and the SubmissionDto to MediaSessionCompat.A, passing 1 for mode 0 and 2
 * for mode 1.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.ui.adapter.SubmissionListAdapter;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class SubmissionActionClickListener implements View.OnClickListener {
  public final int mode;

  public final Object submission;

  public final Object auxiliary;

  /**
   * Despite its name, this holds the SubmissionViewHolder that both modes cast it to.
   */
  public final Object presenter;

  public final Object secondAuxiliary;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        // These codes run opposite to the reimbursement listener, where mode 0 passes 2. Each
        // adapter's mode numbers must be matched to its own listener.
        MediaSessionCompat.A(((SubmissionListAdapter.SubmissionViewHolder) presenter).listener, ((SubmissionListAdapter.SubmissionViewHolder) presenter).getAdapterPosition(), (SubmissionDto) submission, 1, null, null, false, 56, null);
        break;
      case 1:
        MediaSessionCompat.A(((SubmissionListAdapter.SubmissionViewHolder) presenter).listener, ((SubmissionListAdapter.SubmissionViewHolder) presenter).getAdapterPosition(), (SubmissionDto) submission, 2, null, null, false, 56, null);
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }

  public SubmissionActionClickListener(int mode, Object submission, Object auxiliary,
      Object presenter, Object secondAuxiliary) {
    this.mode = mode;
    this.submission = submission;
    this.auxiliary = auxiliary;
    this.presenter = presenter;
    this.secondAuxiliary = secondAuxiliary;
  }
}
