/*
 * Click handler for one team-member row. It keeps the bound TeamsDto and its view holder, and on a
 * tap it forwards the item with the row's current adapter position through the holder's listener.
 */
package app.teams.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

public final class TeamsClickListener implements View.OnClickListener {

   public final TeamsDto item;
   public final TeamsAdapter.TeamsViewHolder holder;

   @Override
   public final void onClick(View view) {
      // The position is read at click time and may be NO_POSITION (-1) while a layout update is
      // pending.
      TeamsAdapter.TeamsViewHolder holder = this.holder;
      // reports the click on this item to the holder's listener
      MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), this.item, 1, null, null, false, 56, null);
   }

   /**
    * Only item and holder are kept; the adapter passes the same DTO as both item and boundItem.
    */
   public TeamsClickListener(TeamsDto item, View view, TeamsAdapter.TeamsViewHolder holder, TeamsDto boundItem) {
      this.item = item;
      this.holder = holder;
   }
}
