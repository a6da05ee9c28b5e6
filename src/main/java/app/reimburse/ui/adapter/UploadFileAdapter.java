/*
 * Binds attached-file rows. Each row shows the file's name, and a tap passes the file through
 * UploadFileClickListener to the adapter's listener. Only an UploadViewHolder with a non-null item
 * is bound. New holders get the item_attach_file layout and the adapter's listener.
 */
package app.reimburse.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;

/** Lists attached files by name. */
public final class UploadFileAdapter extends PagingAdapter {

  public UploadFileAdapter(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override public void bindViewHolder(BaseViewHolder holder, Object item) {
    // The item must be an UploadFileDto or null; another type throws ClassCastException.
    UploadFileDto dto = (UploadFileDto) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    if (holder instanceof UploadViewHolder) {
      UploadViewHolder uploadViewHolder = (UploadViewHolder) holder;
      View view = uploadViewHolder.itemView;
      if (dto != null) {
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView txt_title = (AppCompatTextView) view.findViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_title, "itemView.txt_title");
        // A null filename leaves the title empty, since TextView shows null text as an empty
        // string.
        txt_title.setText(dto.getFilename());
        // Attached again on every bind, so a recycled row reports the file it now shows rather
        // than an earlier one.
        uploadViewHolder.itemView.setOnClickListener(new UploadFileClickListener(dto, uploadViewHolder, dto));
        Unit unit = Unit.INSTANCE;
      }
    }
  }

  /**
   * Every row uses the item_attach_file layout whatever the viewType.
   */
  @Override public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return new UploadViewHolder(getListener(), d1.a.a.a.a.I(parent, R.layout.item_attach_file,
        parent, false, "LayoutInflater.from(pare…tach_file, parent, false)"));
  }

  /**
   * Same loading layout resource as the other adapters here.
   */
  @Override public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }

  /**
   * Has no members; the static block creates one instance at class load and discards it.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }

  /**
   * Inner class, so each holder keeps a reference to its adapter.
   */
  public final class UploadViewHolder extends BaseViewHolder<UploadFileDto> {

    public UploadViewHolder(OnItemActionListener<? super UploadFileDto> listener, View itemView) {
      super(listener, itemView);
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // These checks run only after super has already received the arguments.
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }

  static {
    new Companion(null);
  }
}
