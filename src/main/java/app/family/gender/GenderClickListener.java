/*
 * Click handler for one gender row that keeps the row's string and its view holder. On a click it
 * calls MediaSessionCompat.A with the holder's listener, the string and the adapter position read
 * at that moment, so a row that moved since binding reports where it is now.
 */
package app.family.gender;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final String text;
    public final GenderAdapter.GenderViewHolder holder;

    @Override
    public final void onClick(View it) {
        // Passes the clicked item and its position on to the holder's listener
        MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), this.text, 1, null, null, false, 56, null);
    }

    public GenderClickListener(String text, GenderAdapter.GenderViewHolder holder, String item) {
        this.text = text;
        this.holder = holder;
    }
}
