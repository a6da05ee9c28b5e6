/*
 * Paged adapter that lists attached files by name. createItemViewHolder inflates item_attach_file
 * into an AttachFileViewHolder carrying the adapter's listener. bindViewHolder writes the
 * UploadFileDto's file name and puts an AttachFileClickListener on the whole row, so taps go back
 * through that listener. getLoadingLayoutRes returns layout_loading_adapter.
 */
package overtime.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

public final class AttachFileAdapter extends PagingAdapter {
  static {
    new Companion(null);
  }

  public AttachFileAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, Object item) {
    // A non-UploadFileDto item throws ClassCastException here, while a null item passes the cast
    // and is skipped below.
    UploadFileDto item2 = (UploadFileDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Rows with any other holder type are not bound.
    if (holder instanceof AttachFileViewHolder) {
      AttachFileViewHolder dis = (AttachFileViewHolder) holder;
      if (item2 != null) {
        View view = dis.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        AppCompatTextView txt_title = (AppCompatTextView) view.findViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_title, "itemView.txt_title");
        txt_title.setText(item2.getFilename());
        // Each bind installs a new listener for the current file, so a recycled row never reports
        // the file it showed before.
        dis.itemView.setOnClickListener(new AttachFileClickListener(item2, dis, item2));
      }
    }
  }

  @Override
  public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return new AttachFileViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_attach_file, parent,
        false, "LayoutInflater.from(pare\u2026tach_file, parent, false)"));
  }

  @Override
  public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }


  /**
   * Inner holder typed to UploadFileDto; AttachFileClickListener reads its listener field.
   */
  public final class AttachFileViewHolder extends BaseViewHolder<UploadFileDto> {
    public AttachFileViewHolder(OnItemActionListener<? super UploadFileDto> listener, View itemView) {
      super((OnItemActionListener) listener, itemView);
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
