/*
 * On a tap of a submission row, passes the holder's listener, its adapter position at tap time,
 * the stored submission and 1 to MediaSessionCompat.A. The item view and the second submission
 * given to the constructor are not kept.
 */
package app.submission.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class SubmissionClickListener implements View.OnClickListener {
    public final SubmissionDto submission;
    public final SubmissionAdapter.SubmissionViewHolder holder;

    @Override
    public final void onClick(View it) {
        // Passes the clicked submission to the item listener as action 1
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), submission, 1, null, null, false, 56, null);
    }

    public SubmissionClickListener(SubmissionDto submission, View item, final SubmissionAdapter.SubmissionViewHolder holder, SubmissionDto submission2) {
        this.submission = submission;
        this.holder = holder;
    }
}
