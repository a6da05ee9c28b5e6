/*
 * Paged RecyclerView adapter for notifications. It inflates item_notification_list rows, uses
 * layout_loading_adapter for the loading row, and in bindViewHolder fills each row from a
 * NotificationDto. Each bound row gets a group header when its grouping differs from the item
 * before it, a background colour from the read flag, three text fields, and an image loaded
 * through Picasso with one of two callbacks. It also gets a click listener that forwards the item
 * to the holder's listener.
 */
package app.notification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.NotificationDto;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationAdapter extends PagingAdapter {

     @Override
     public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
          return new NotificationViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_notification_list, parent, false,
                  "LayoutInflater.from(pare\u2026tion_list, parent, false)"));
     }

     @Override
     public int getLoadingLayoutRes() {
          return R.layout.layout_loading_adapter;
     }

     static {
          new NotificationAdapter.Companion(null);
     }

     public NotificationAdapter(Context context) {
          super(context);
     }

     @Override
     public void bindViewHolder(BaseViewHolder holder, Object item) {
          NotificationDto dto = (NotificationDto)item;
          if (holder instanceof NotificationAdapter.NotificationViewHolder) {
               NotificationAdapter.NotificationViewHolder holder1 = (NotificationAdapter.NotificationViewHolder)holder;
               String grouping = null;
               View view = holder1.itemView;
               if (dto != null) {
                    // Example: groupings A, A, B give header A at position 0, no header at 1 and
                    // header B at 2. Objects.equals treats two null groupings as equal, so a run
                    // of null groupings shows only one header.
                    grouping = ((NotificationDto)items.get(holder1.getAdapterPosition())).getGrouping();
                    // the header is shown for the first item and wherever the grouping changes
                    if (holder1.getAdapterPosition() == 0) {
                         holder1.itemView.findViewById(R.id.view_header).setVisibility(View.VISIBLE);
                         TextView tv = holder1.itemView.findViewById(R.id.lbl_today);
                         tv.setText(grouping);
                    } else if (Objects.equals(grouping, ((NotificationDto)items.get(holder1.getAdapterPosition() - 1)).getGrouping())) {
                         // The header is hidden explicitly because a recycled row may still show a
                         // header from an earlier bind.
                         holder1.itemView.findViewById(R.id.view_header).setVisibility(View.GONE);
                    } else {
                         holder1.itemView.findViewById(R.id.view_header).setVisibility(View.VISIBLE);
                         TextView tv = holder1.itemView.findViewById(R.id.lbl_today);
                         tv.setText(grouping);
                    }

                    String yes = dto.isBaca();

                    // Only an exact "Y" marks the item as read and gives a white row; null, "N",
                    // "y" or any other value gets the test colour. The hash check passes for "Y"
                    // because its single char is 89, and equals then confirms the match.
                    if (yes != null && yes.hashCode() == 89 && yes.equals("Y")) {
                         holder1.itemView.findViewById(R.id.view_root).setBackgroundColor(view.getResources().getColor(R.color.white));
                    } else {
                         holder1.itemView.findViewById(R.id.view_root).setBackgroundColor(view.getResources().getColor(R.color.test));
                    }

                    TextView lblInsertDate = holder1.itemView.findViewById(R.id.lbl_insert_date);
                    lblInsertDate.setText(dto.getTglInsert());

                    TextView lblName = holder1.itemView.findViewById(R.id.lbl_name);
                    lblName.setText(dto.getKelompok());

                    TextView lblReason = holder1.itemView.findViewById(R.id.lbl_reason);
                    lblReason.setText(dto.getIsi());

                    String urlPhoto = dto.getUrl();

                    // A null or empty URL takes the placeholder branch, so Picasso is never asked
                    // to load an empty path.
                    if (urlPhoto != null && urlPhoto.length() != 0) {
                         // The remote image uses PhotoLoadCallback, which pads the image on
                         // success and swaps in the attachment icon if the load fails.
                         RequestCreator request = Picasso.get().load(dto.getUrl());
                         // extra policy flag on the image request
                         request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
                         request.into((AppCompatImageView)holder1.itemView.findViewById(R.id.img_photo), new PhotoLoadCallback(view, holder1, dto));
                    } else {
                         Picasso loader = Picasso.get();
                         // The icon is loaded through Picasso instead of being set directly, so
                         // any earlier Picasso request on this recycled ImageView is replaced and
                         // cannot overwrite the icon later.
                         RequestCreator request = loader.load(R.drawable.icon_file_attachment);
                         request.into((AppCompatImageView)holder1.itemView.findViewById(R.id.img_photo), new AttachmentLoadCallback(view, holder1, dto));
                    }

                    // A new listener is set on every bind, so a click carries the DTO of the
                    // current bind and not a stale one from the row's earlier use.
                    holder1.itemView.setOnClickListener(new NotificationClickListener(dto, view, holder1, dto));
               }
          }

     }

     public static final class Companion {
          private Companion() {
          }

          public Companion(DefaultConstructorMarker marker) {
               this();
          }
     }

     /**
      * Inner class, so each holder keeps a reference to its adapter; it only fixes
      * BaseViewHolder's item type to NotificationDto.
      */
     public final class NotificationViewHolder extends BaseViewHolder<NotificationDto> {
          public NotificationViewHolder(OnItemActionListener<? super NotificationDto> listener, View itemView) {
               super(listener, itemView);
          }
     }
}
