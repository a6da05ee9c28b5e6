/*
 * Shows a paged list of attachments. createItemViewHolder inflates item_attachment_list into a
 * LampiranViewHolder that carries the adapter's item listener. bindViewHolder fills the name,
 * description and size labels of a non-null LampiranDto, and gives the row's view_btn a
 * LampiranClickListener that reports taps through that listener. Holders of other types and null
 * items get nothing bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.LampiranDto;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.holder.BaseViewHolder;

public final class LampiranListAdapter extends PagingAdapter {

    public LampiranListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        OnItemActionListener listener = this.getListener();
        View view = d1.a.a.a.a.I(parent, R.layout.item_attachment_list, parent, false, "LayoutInflater.from(pare\u2026ment_list, parent, false)");
        BaseViewHolder viewHolder = new LampiranViewHolder(listener, view);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        LampiranDto dto = (LampiranDto) item;
        if (holder instanceof LampiranListAdapter.LampiranViewHolder) {
            LampiranListAdapter.LampiranViewHolder lampiranViewHolder = (LampiranListAdapter.LampiranViewHolder) holder;
            View itemView = lampiranViewHolder.itemView;
            if (dto != null) {
                AppCompatTextView lblName = itemView.findViewById(R.id.lbl_name);
                lblName.setText(dto.getAttachment_name());

                AppCompatTextView lblDesc = itemView.findViewById(R.id.lbl_desc);
                // A null or empty description shows the label_no_desc string instead.
                String deskripsi = dto.getDeskripsi();
                lblDesc.setText(deskripsi == null || deskripsi.length() == 0
                        ? itemView.getContext().getString(R.string.label_no_desc) : dto.getDeskripsi());

                AppCompatTextView lblSize = itemView.findViewById(R.id.lbl_size);
                String attachmentSize = dto.getAttachment_size();
                String sizeText;
                // A missing or empty size shows "-" and skips parsing.
                if (attachmentSize == null || attachmentSize.length() == 0) {
                    sizeText = "-";
                } else {
                    Resources resources = itemView.getResources();
                    String size = dto.getAttachment_size();
                    // The size string is parsed as a double, divided by 1000 and passed as text to
                    // label_size_mb; for example "1500" becomes 1.5 and is formatted as "1.5". A
                    // value that parseDouble cannot read throws NumberFormatException, which is
                    // not caught here.
                    Object[] args = new Object[]{String.valueOf(size != null
                            ? Double.valueOf(Double.parseDouble(size) / 1000) : null)};
                    sizeText = resources.getString(R.string.label_size_mb, args);
                }

                lblSize.setText(sizeText);
                LinearLayoutCompat viewBtn = itemView.findViewById(R.id.view_btn);
                // A new listener is set on each bind and replaces the one from the row's previous
                // item, so taps always report the dto bound last.
                viewBtn.setOnClickListener(new LampiranClickListener(dto, itemView, lampiranViewHolder, dto));
            }

        }
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class LampiranViewHolder extends BaseViewHolder<LampiranDto> {
        public LampiranViewHolder(OnItemActionListener<? super LampiranDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
