/*
 * Row click handler for the correction status list, bound to one holder and one item.
 */
package app.submission.status;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class CorrectionClickListener implements View.OnClickListener {

    public final CorrectionStatusAdapter.CorrectionViewHolder holder;

    public final SubmissionDto correction;

    public CorrectionClickListener(SubmissionDto correctionDto, CorrectionStatusAdapter.CorrectionViewHolder correctionHolder, SubmissionDto correctionDto2) {
        this.correction = correctionDto;
        this.holder = correctionHolder;
    }

    /**
     * Passes the holder's listener, its position, the bound item and action code 1, with the
     * remaining arguments fixed, to MediaSessionCompat.A. The position is read at click time, not
     * at bind time.
     */
    @Override
    public final void onClick(View it) {
        MediaSessionCompat.A(holder.listener, holder.getPosition(), correction, 1, null, null, false, 56, null);
    }
}
