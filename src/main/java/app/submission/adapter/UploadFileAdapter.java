/*
 * Binds attachment rows for the upload list. Each row shows the file's name in txt_title and gets
 * a FileClickListener that carries the file, so a tap reaches the listener given to the holders.
 * Rows are inflated from item_attach_file, and the loading row comes from layout_loading_adapter.
 */
package app.submission.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

public final class UploadFileAdapter extends PagingAdapter {

    public UploadFileAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The cast requires every item to be an UploadFileDto. A null item leaves the row's title
        // and click listener from its earlier bind.
        UploadFileDto data = (UploadFileDto) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof FileViewHolder) {
            final FileViewHolder fileViewHolder = (FileViewHolder) holder;
            View itemView = fileViewHolder.itemView;
            if (data != null) {
                AppCompatTextView txt_title = itemView.findViewById(R.id.txt_title);
                Intrinsics.checkExpressionValueIsNotNull(txt_title, "itemView.txt_title");
                txt_title.setText(data.getFilename());
                // The listener is rebuilt on every bind, so a recycled row reports its current
                // file rather than the one it first showed.
                itemView.setOnClickListener(new FileClickListener(data, fileViewHolder, data));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated without attaching to parent. The holder keeps the adapter's listener for
        // FileClickListener to call.
        return new FileViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_attach_file, parent, false, "LayoutInflater.from(pare…tach_file, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * Plain holder whose listener and adapter position are read by FileClickListener.
     */
    public final class FileViewHolder extends BaseViewHolder<UploadFileDto> {
        public FileViewHolder(OnItemActionListener<? super UploadFileDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    static {
        Companion companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
