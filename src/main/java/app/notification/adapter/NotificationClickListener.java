/*
 * Click handler for one notification row. It holds the bound NotificationDto and its view holder,
 * and on a tap it passes the item and the row's current position to the holder's listener.
 */
package app.notification.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.NotificationDto;

public final class NotificationClickListener implements View.OnClickListener {

   public final NotificationDto item;
   public final NotificationAdapter.NotificationViewHolder holder;

   @Override
   public final void onClick(View view) {
      // The position is read at click time, so it reflects moves since the row was bound;
      // RecyclerView gives NO_POSITION (-1) while the row awaits a layout update.
      NotificationAdapter.NotificationViewHolder holder = this.holder;
      // reports the click on this item to the holder's listener
      MediaSessionCompat.A(holder.listener, holder.getAdapterPosition(), this.item, 1, null, null, false, 56, null);
   }

   /**
    * Only item and holder are stored; the adapter passes the same DTO as both item and boundItem.
    */
   public NotificationClickListener(NotificationDto item, View view, NotificationAdapter.NotificationViewHolder holder, NotificationDto boundItem) {
      this.item = item;
      this.holder = holder;
   }
}
