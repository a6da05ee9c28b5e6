/*
 * Paging adapter that lists a submission's attached files, one row each. createItemViewHolder
 * inflates an item row and wraps it in a FileViewHolder that carries the adapter's listener.
 * bindViewHolder then fills in the file name and wires a FileItemClickListener, which reports
 * action 1 back through that same listener. PagingAdapter gets its own layout for the loading row.
 */
package app.submission.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;
import app.common.holder.BaseViewHolder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

public final class FileAttachmentAdapter extends PagingAdapter {

  static {
    new FileAttachmentAdapter.Companion((DefaultConstructorMarker) null);
  }

  @Override
  public int getLoadingLayoutRes() {
    return R.layout.layout_loading_adapter;
  }

  @Override
  public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return new FileAttachmentAdapter.FileViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_attach_file, parent, false, "LayoutInflater.from(pare…tach_file, parent, false)"));
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, Object data) {
    final UploadFileDto item = (UploadFileDto) data;
    // Holders of any other type are left unbound.
    if (holder instanceof FileAttachmentAdapter.FileViewHolder) {
      final FileAttachmentAdapter.FileViewHolder narrowedHolder = (FileAttachmentAdapter.FileViewHolder) holder;
      View itemView = narrowedHolder.itemView;
      // A null item leaves the row untouched, so a recycled row keeps the title and click listener
      // from its earlier item.
      if (item != null) {
        TextView titleView = (AppCompatTextView) itemView.findViewById(R.id.txt_title);
        titleView.setText(item.getFilename());
        // The listener is replaced on every bind, so a recycled row reports the file it now shows,
        // not the one it held before. The same UploadFileDto is passed as both filters and item.
        narrowedHolder.itemView.setOnClickListener(new FileItemClickListener(item, narrowedHolder, item));
      }
    }
  }

  public FileAttachmentAdapter(Context context) {
    super(context);
  }

  /**
   * Holder with no state of its own. It passes the listener and row view to BaseViewHolder, where
   * FileItemClickListener later reads the listener back.
   */
  public final class FileViewHolder extends BaseViewHolder<UploadFileDto> {
    public FileViewHolder(OnItemActionListener<? super UploadFileDto> listener, View itemView) {
      super(listener, itemView);
    }
  }

  /**
   * Holds nothing. The public constructor takes an unused marker and delegates to the private one;
   * the static block creates one instance and keeps no reference.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
