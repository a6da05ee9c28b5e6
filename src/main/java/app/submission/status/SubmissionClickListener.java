/*
 * Row click handler for the submission status list, bound to one holder and one submission.
 */
package app.submission.status;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class SubmissionClickListener implements View.OnClickListener {

    public final SubmissionStatusAdapter.SubmissionViewHolder holder;

    public final SubmissionDto submission;

    public SubmissionClickListener(SubmissionDto submissionDto, SubmissionStatusAdapter.SubmissionViewHolder submissionHolder, SubmissionDto submissionDto2) {
        this.submission = submissionDto;
        this.holder = submissionHolder;
    }

    @Override
    public final void onClick(View it) {
        // Hands the holder's listener, its click-time position, the bound submission and action
        // code 1, plus fixed remaining arguments, to MediaSessionCompat.A.
        MediaSessionCompat.A(holder.listener, holder.getPosition(), submission, 1, null, null, false, 56, null);
    }
}
