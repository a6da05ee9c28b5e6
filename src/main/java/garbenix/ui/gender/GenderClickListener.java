/*
 * Turns a tap on a gender row into an item action. It passes the holder's listener, the holder's
 * current adapter position, the stored value and action code 1 to MediaSessionCompat.A, and
 * GenderSelectListener acts on that code.
 */
package garbenix.ui.gender;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final GenderAdapter.GenderViewHolder holder;
    public final String value;

    @Override
    public final void onClick(View view) {
        GenderAdapter.GenderViewHolder genderViewHolder = this.holder;
        // The position is read at tap time, not at bind time, so it follows the row if the adapter
        // moves it.
        MediaSessionCompat.A(genderViewHolder.listener, genderViewHolder.getAdapterPosition(), this.value, 1, null, null, false, 56, null);
    }

    public GenderClickListener(String str, GenderAdapter.GenderViewHolder genderViewHolder, String str2) {
        this.value = str;
        this.holder = genderViewHolder;
    }
}
