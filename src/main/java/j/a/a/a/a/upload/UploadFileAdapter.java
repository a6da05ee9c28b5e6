/*
 * Paged list adapter for uploaded-file rows. Each row shows the file name and reports clicks
 * through its holder's listener. It follows the same pattern as the attendance adapter: a holder
 * is created from the item_attach_file layout with the adapter's listener, and a non-null item
 * sets the title and a fresh click listener on every bind. The loading row uses a separate layout.
 */
package j.a.a.a.a.upload;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

public final class UploadFileAdapter extends PagingAdapter<UploadFileDto> {

    // Loads the (empty) companion when the class is initialised.
    static {
        new Companion(null);
    }

    public UploadFileAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The holder keeps the listener that getListener() returns when it is created.
        return new UploadFileViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_attach_file, parent, false, "LayoutInflater.from(pare\u2026tach_file, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // A wrong item type throws ClassCastException here; a null item is skipped below.
        UploadFileDto data = (UploadFileDto) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type, such as the loading row's, are left untouched.
        if (holder instanceof UploadFileViewHolder) {
            UploadFileViewHolder uploadHolder = (UploadFileViewHolder)  holder;
            View view = uploadHolder.itemView;
            if (data != null) {
                TextView txt_title = (AppCompatTextView) view.findViewById(R.id.txt_title);
                Intrinsics.checkExpressionValueIsNotNull(txt_title, "itemView.txt_title");
                txt_title.setText(data.getFilename());

                // The click listener is replaced on every bind, so a click reports the item
                // currently shown.
                uploadHolder.itemView.setOnClickListener(new UploadFileClickListener(data, uploadHolder, data));
            }
        }
    }

    /**
     * Inner class tied to its adapter instance. The arguments are null-checked only after super
     * has received them.
     */
    public final class UploadFileViewHolder extends BaseViewHolder<UploadFileDto> {
        public UploadFileViewHolder(OnItemActionListener<? super UploadFileDto> listener,
                                    View itemView) {
            super(listener, itemView);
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
