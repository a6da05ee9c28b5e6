/*
 * Picasso callback used when a notification has no URL and the local attachment icon is loaded
 * into img_photo. Success gives the image 5 pixels of padding on each side; failure sets the same
 * icon directly and applies the same padding.
 */
package app.notification.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.NotificationDto;

public final class AttachmentLoadCallback implements Callback {
     public final NotificationAdapter.NotificationViewHolder holder;

     @Override
     public void onSuccess() {
          View itemView = this.holder.itemView;
          AppCompatImageView imgPhoto = (AppCompatImageView) itemView.findViewById(R.id.img_photo);
          imgPhoto.setPadding(5,5,5,5);
     }

     @Override
     public void onError(Exception e) {
          if (e != null) {
               e.getMessage();
          }

          View itemView = this.holder.itemView;
          AppCompatImageView imgPhoto = (AppCompatImageView) itemView.findViewById(R.id.img_photo);
          imgPhoto.setImageResource(R.drawable.icon_file_attachment);

          itemView = this.holder.itemView;
          imgPhoto = (AppCompatImageView) itemView.findViewById(R.id.img_photo);
          imgPhoto.setPadding(5,5,5,5);
     }

     /**
      * Keeps only the holder; both callbacks reach img_photo through holder.itemView.
      */
     public AttachmentLoadCallback(View view, NotificationAdapter.NotificationViewHolder holder, NotificationDto dto) {
          this.holder = holder;
     }
}
