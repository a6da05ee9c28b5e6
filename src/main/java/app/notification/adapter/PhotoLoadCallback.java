/*
 * Picasso callback for a notification's remote image. Success pads img_photo by 5 pixels on each
 * side; failure replaces the image with the attachment icon and applies the same padding, so a
 * broken URL still leaves a padded placeholder in the row.
 */
package app.notification.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.NotificationDto;

public final class PhotoLoadCallback implements Callback {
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
      * Keeps only the holder, through which both callbacks reach img_photo.
      */
     public PhotoLoadCallback(View view, NotificationAdapter.NotificationViewHolder holder, NotificationDto dto) {
          this.holder = holder;
     }
}
