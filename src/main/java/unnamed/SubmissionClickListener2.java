/*
 * Forwards a click on an inbox row to the row holder's listener through MediaSessionCompat.A,
 * passing the holder's current adapter position, the SubmissionDto and an action code: 1 for type
 * 0 and 2 for type 1. Any other type throws NullPointerException.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.ui.adapter.InboxAdapter.InboxViewHolder;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

public final class SubmissionClickListener2 implements View.OnClickListener {
    // Selects which click action runs
    public final int type;
    public final Object submission;
    /**
     * Cast to InboxViewHolder on click; its listener and position are read at that moment.
     */
    public final Object holder;
    public final Object extra;

    public SubmissionClickListener2(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.submission = obj;
        this.holder = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            InboxViewHolder inboxViewHolder = (InboxViewHolder) this.holder;
            // getAdapterPosition is read at click time, so the position reflects where the row
            // currently sits in the adapter rather than where it was bound.
            MediaSessionCompat.A(inboxViewHolder.listener, inboxViewHolder.getAdapterPosition(), (SubmissionDto) this.submission, 1, null, null, false, 56, null);
            return;
        }
        if (i != 1) {
            throw null;
        }
        InboxViewHolder inboxViewHolder = (InboxViewHolder) this.holder;
        MediaSessionCompat.A(inboxViewHolder.listener, inboxViewHolder.getAdapterPosition(), (SubmissionDto) this.submission, 2, null, null, false, 56, null);
    }
}
