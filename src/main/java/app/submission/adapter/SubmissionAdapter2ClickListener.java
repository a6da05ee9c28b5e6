/*
 * Reports a tap on a submission row by passing to A the holder's listener, its adapter position at
 * click time, the stored submission and the fixed value 1. The constructor's third argument is not
 * kept.
 */
package app.submission.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class SubmissionAdapter2ClickListener implements View.OnClickListener {

    public final SubmissionDto submission;
    public final SubmissionAdapter2.SubmissionViewHolder holder;

    @Override
    public final void onClick(View it) {

        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.submission, 1, null, null, false, 56, null);
    }

    public SubmissionAdapter2ClickListener(SubmissionDto submission, SubmissionAdapter2.SubmissionViewHolder holder, SubmissionDto submission2) {
        this.submission = submission;
        this.holder = holder;
    }
}
