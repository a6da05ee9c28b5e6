/*
 * Binds approval history rows. Each row shows the approver's name, modification date and status, a
 * description, an optional file area and a profile photo loaded with Glide. Binding happens only
 * for a HistoryViewHolder with a non-null item; otherwise the row's views stay as they were. Taps
 * on the file area go through ApprovalClickListener to the listener that createItemViewHolder
 * gives each new holder.
 */
package app.reimburse.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.widget.CircleImageView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;

/** Lists the approval history of a reimburse. */
public final class ApprovalHistoryAdapter extends PagingAdapter {

  public ApprovalHistoryAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override public void bindViewHolder(BaseViewHolder holder, Object item) {
    // The item must be an ApprovalHistoryDto or null; another type throws ClassCastException.
    ApprovalHistoryDto dto = (ApprovalHistoryDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    if (holder instanceof HistoryViewHolder) {
      HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
      View view = historyViewHolder.itemView;
      if (dto != null) {
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView lbl_name = (AppCompatTextView) view.findViewById(R.id.lbl_name);
        Intrinsics.checkExpressionValueIsNotNull(lbl_name, "itemView.lbl_name");
        lbl_name.setText(MediaSessionCompat.U(dto.getNamaApproval(), " "));
        View itemView = historyViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView lbl_date_time = (AppCompatTextView) itemView.findViewById(R.id.lbl_date_time);
        Intrinsics.checkExpressionValueIsNotNull(lbl_date_time, "itemView.lbl_date_time");
        lbl_date_time.setText(dto.getModifiedDateApproval());
        View itemView2 = historyViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        TextView lbl_status = (AppCompatTextView) itemView2.findViewById(R.id.lbl_status);
        Intrinsics.checkExpressionValueIsNotNull(lbl_status, "itemView.lbl_status");
        lbl_status.setText(dto.getNama());
        // A null note and an empty string both count as having no note.
        String keterangan = dto.getKeterangan();
        boolean isEmpty = true;
        if (keterangan != null && keterangan.length() != 0) {
          isEmpty = false;
        }
        // Without a note the status name is shown as description.
        if (isEmpty) {
          View itemView3 = historyViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
          TextView lbl_desc = (AppCompatTextView) itemView3.findViewById(R.id.lbl_desc);
          Intrinsics.checkExpressionValueIsNotNull(lbl_desc, "itemView.lbl_desc");
          lbl_desc.setText(dto.getNama());
        } else {
          View itemView4 = historyViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
          TextView lbl_desc2 = (AppCompatTextView) itemView4.findViewById(R.id.lbl_desc);
          Intrinsics.checkExpressionValueIsNotNull(lbl_desc2, "itemView.lbl_desc");
          lbl_desc2.setText(dto.getKeterangan());
        }
        // With a file, the file area is shown and its name is set. Without one, the whole file area
        // is set to GONE.
        if (dto.getUrlFile() != null) {
          ((ConstraintLayout) view.findViewById(R.id.view_file)).setVisibility(View.VISIBLE);
          // The file name is read from getUrlFile once more for this label.
          View itemView5 = historyViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
          TextView lbl_title_file = (AppCompatTextView) itemView5.findViewById(R.id.lbl_title_file);
          Intrinsics.checkExpressionValueIsNotNull(lbl_title_file, "itemView.lbl_title_file");
          UploadFileDto urlFile = dto.getUrlFile();
          // getUrlFile is called a second time here; if that call returned null, the else branch
          // throws a NullPointerException.
          if (urlFile != null) {
            lbl_title_file.setText(urlFile.getFilename());
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        } else {
          // Rows are recycled, so setting GONE explicitly keeps a row that once showed a file from
          // keeping that area visible for an item without one.
          ConstraintLayout view_file = (ConstraintLayout) view.findViewById(R.id.view_file);
          Intrinsics.checkExpressionValueIsNotNull(view_file, "view_file");
          view_file.setVisibility(View.GONE);
        }
        // A null or empty photo URL loads the bundled icon_profile_account drawable instead of a
        // remote image.
        String urlFoto = dto.getUrlFoto();
        if (urlFoto == null || urlFoto.length() == 0) {
          // Starting a load even for the icon makes Glide replace whatever a recycled row's image
          // view is still showing or fetching.
          com.bumptech.glide.RequestBuilder<Drawable> m = com.bumptech.glide.Glide.with(view.getContext())
              .load(R.drawable.icon_profile_account);
          View itemView6 = historyViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
          m.into((CircleImageView) itemView6.findViewById(R.id.img_profile));
        } else {
          com.bumptech.glide.RequestBuilder<Drawable> m2 = com.bumptech.glide.Glide.with(view.getContext())
              .load(dto.getUrlFoto());
          View itemView7 = historyViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView7, "itemView");
          m2.into((CircleImageView) itemView7.findViewById(R.id.img_profile));
        }
        // The listener is set even when the file area is GONE. A GONE view receives no touches, so
        // clicks arrive only from rows that have a file.
        View itemView8 = historyViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView8, "itemView");
        ((ConstraintLayout) itemView8.findViewById(R.id.view_file))
            .setOnClickListener(new ApprovalClickListener(dto, view, historyViewHolder, dto));
        Unit unit = Unit.INSTANCE;
      }
    }
  }

  /**
   * Every row uses the item_history_approval layout whatever the viewType, and each holder
   * receives the adapter's getListener() result.
   */
  @Override public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return new HistoryViewHolder(getListener(), d1.a.a.a.a.I(parent,
        R.layout.item_history_approval, parent, false,
        "LayoutInflater.from(pare…_approval, parent, false)"));
  }

  /**
   * Resource handed to PagingAdapter through this override; the other three adapters here return
   * the same layout.
   */
  @Override public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }

  /**
   * Has no members. The static block creates one instance at class load and keeps no reference to
   * it.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }

  /**
   * Inner class, so each holder keeps a reference to the adapter instance that created it.
   */
  public final class HistoryViewHolder extends BaseViewHolder<ApprovalHistoryDto> {

    public HistoryViewHolder(OnItemActionListener<? super ApprovalHistoryDto> listener, View itemView) {
      super(listener, itemView);
      // These checks run after super, so a null listener or view reaches BaseViewHolder before it
      // is rejected here.
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  static {
    new Companion(null);
  }
}
