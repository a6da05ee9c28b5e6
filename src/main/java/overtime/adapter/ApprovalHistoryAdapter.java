/*
 * Paged RecyclerView adapter for approval history rows. createItemViewHolder inflates
 * item_history_approval into an ApprovalViewHolder that carries the adapter's listener.
 * bindViewHolder fills that holder from an ApprovalHistoryDto with approver name, modification
 * date, status, remarks, an optional attached file and a profile photo. It then puts an
 * ApprovalClickListener on the file view, which reports taps back through the same listener.
 * getLoadingLayoutRes returns layout_loading_adapter.
 */
package overtime.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.widget.CircleImageView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

public final class ApprovalHistoryAdapter extends PagingAdapter {
  static {
    // The static initializer only constructs a Companion and keeps no reference to it.
    new Companion(null);
  }

  public ApprovalHistoryAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, Object item) {
    // The cast comes before any check, so a wrong item type throws ClassCastException, while a
    // null item is simply skipped below.
    ApprovalHistoryDto item2 = (ApprovalHistoryDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Holders of any other type are left untouched, so only rows made by createItemViewHolder are
    // filled.
    if (holder instanceof ApprovalViewHolder) {
      ApprovalViewHolder dis = (ApprovalViewHolder) holder;
      if (item2 != null) {
        View view = dis.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        AppCompatTextView lbl_name = (AppCompatTextView) view.findViewById(R.id.lbl_name);
        Intrinsics.checkExpressionValueIsNotNull(lbl_name, "itemView.lbl_name");
        lbl_name.setText(MediaSessionCompat.U(item2.getNamaApproval(), " "));
        View itemView = dis.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        AppCompatTextView lbl_date_time = (AppCompatTextView) itemView.findViewById(R.id.lbl_date_time);
        Intrinsics.checkExpressionValueIsNotNull(lbl_date_time, "itemView.lbl_date_time");
        lbl_date_time.setText(item2.getModifiedDateApproval());
        View itemView2 = dis.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        AppCompatTextView lbl_status = (AppCompatTextView) itemView2.findViewById(R.id.lbl_status);
        Intrinsics.checkExpressionValueIsNotNull(lbl_status, "itemView.lbl_status");
        lbl_status.setText(item2.getNama());
        View itemView3 = dis.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        AppCompatTextView lbl_desc = (AppCompatTextView) itemView3.findViewById(R.id.lbl_desc);
        Intrinsics.checkExpressionValueIsNotNull(lbl_desc, "itemView.lbl_desc");
        lbl_desc.setText(item2.getKeterangan());
        // With an attachment its file name is shown and the file view is made visible.
        if (item2.getUrlFile() != null) {
          View view2 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
          AppCompatTextView lbl_title_file = (AppCompatTextView) view2.findViewById(R.id.lbl_title_file);
          Intrinsics.checkExpressionValueIsNotNull(lbl_title_file, "itemView.lbl_title_file");
          UploadFileDto urlFile2 = item2.getUrlFile();
          // getUrlFile is read a second time; if that read returns null, throwNpe raises
          // NullPointerException.
          if (urlFile2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          lbl_title_file.setText(urlFile2.getFilename());
          // view is the same object as dis.itemView, so view_file is looked up on this row.
          ConstraintLayout view_file = (ConstraintLayout) view.findViewById(R.id.view_file);
          Intrinsics.checkExpressionValueIsNotNull(view_file, "view_file");
          view_file.setVisibility(View.VISIBLE);
        } else {
          // Without an attachment the file view is hidden; the other branch shows it again.
          ConstraintLayout view_file = (ConstraintLayout) view.findViewById(R.id.view_file);
          Intrinsics.checkExpressionValueIsNotNull(view_file, "view_file");
          view_file.setVisibility(View.GONE);
        }
        String urlFoto = item2.getUrlFoto();
        // A null or zero-length photo URL loads icon_profile_account instead. Because every bind
        // loads some image, a recycled row does not keep an earlier person's photo.
        if (urlFoto != null && urlFoto.length() != 0) {
          RequestBuilder<Drawable> m = Glide.with(view.getContext()).load(item2.getUrlFoto());
          View view4 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
          m.into((CircleImageView) view4.findViewById(R.id.img_profile));
        } else {
          RequestBuilder<Drawable> m2 = Glide.with(view.getContext()).load(R.drawable.icon_profile_account);
          View view5 = dis.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
          m2.into((CircleImageView) view5.findViewById(R.id.img_profile));
        }
        // The listener is set on every bind, even when the file view is hidden, and it replaces
        // any listener left from a recycled row.
        View view5 = dis.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
        ((ConstraintLayout) view5.findViewById(R.id.view_file)).setOnClickListener(new ApprovalClickListener(item2, view, dis, item2));
      }
    }
  }

  @Override
  public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // The new holder gets the adapter's current listener, which ApprovalClickListener later reads
    // through holder.listener.
    return new ApprovalViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_history_approval,
        parent, false, "LayoutInflater.from(pare\u2026_approval, parent, false)"));
  }

  @Override
  public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }


  /**
   * Inner class, so each holder keeps a reference to its adapter; its listener field is what the
   * click listeners call.
   */
  public final class ApprovalViewHolder extends BaseViewHolder<ApprovalHistoryDto> {
    public ApprovalViewHolder(OnItemActionListener<? super ApprovalHistoryDto> listener, View itemView) {
      super((OnItemActionListener) listener, itemView);
      // The null checks run after super, so the base constructor has already received both
      // arguments.
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  /**
   * The Companion has no members; its public constructor ignores the DefaultConstructorMarker and
   * delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
