/*
 * Renders a paged list of sent submissions and groups consecutive rows of the same submission type
 * under one header. createItemViewHolder inflates item_sentbox_list with the adapter's listener.
 * bindViewHolder fills the status, name, kepada, reason and date labels. To show or hide the
 * header, it compares the type at the holder's position in items with the type of the previous
 * entry. A SentboxClickListener on the whole row is the only click target set here.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.DateUtils;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SentboxAdapter extends PagingAdapter {
    static {
        new SentboxAdapter.Companion(null);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SentboxAdapter.SentboxViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_sentbox_list, parent, false, "LayoutInflater.from(pare\u2026tbox_list, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        SubmissionDto item = (SubmissionDto) data;
        // Holders of another type and null records are skipped, which leaves the row with its
        // previous content.
        if (holder instanceof SentboxAdapter.SentboxViewHolder) {
            SentboxAdapter.SentboxViewHolder vh = (SentboxAdapter.SentboxViewHolder) holder;
            View itemView = vh.itemView;
            if (item != null) {
                // The header with the submission type is shown on the first item and wherever the type changes
                String jenis = ((SubmissionDto) this.items.get(vh.getAdapterPosition())).getJenis();
                // Example: types A, A, B give a visible "A" header at 0, a hidden header at 1 and
                // a visible "B" header at 2. In the GONE branch lbl_today keeps stale text, but it
                // cannot be seen.
                if (vh.getAdapterPosition() == 0) {
                    LinearLayoutCompat header = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_header);
                    header.setVisibility(View.VISIBLE);
                    TextView today = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_today);
                    today.setText(jenis);
                } else if (Intrinsics.areEqual(jenis, ((SubmissionDto) this.items.get(vh.getAdapterPosition() - 1)).getJenis())) {
                    LinearLayoutCompat header = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_header);
                    header.setVisibility(View.GONE);
                } else {
                    LinearLayoutCompat header = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_header);
                    header.setVisibility(View.VISIBLE);
                    TextView today = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_today);
                    today.setText(jenis);
                }

                TextView label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_status);
                // lbl_status takes getApprove() and lbl_name takes getPerihal(), so the name label
                // shows the perihal field.
                label.setText(item.getApprove());
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_name);
                label.setText(item.getPerihal());
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_kepada);
                String kepada = item.getKepada();
                // StringsKt.isBlank also catches whitespace-only values, so null, "" and "   " all
                // format label_kepada with "-".
                if (kepada == null || StringsKt.isBlank(kepada)) {
                    label.setText(itemView.getResources().getString(R.string.label_kepada, "-"));
                } else {
                    // getKepada() is read a second time here; the blank check above was made on
                    // the earlier read.
                    label.setText(itemView.getResources().getString(R.string.label_kepada, MediaSessionCompat.U(item.getKepada(), " ")));
                }
                CommonHelpers.setReasonText((AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_reason), "itemView.lbl_reason", item);
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_start_end_date);
                // Only the start date feeds lbl_start_end_date; no end date is read.
                label.setText(DateUtils.instance.convertDateIndonesian(item.getStartDate(), "MMM dd yyyy hh:mmaa", "dd MMMM yyyy"));
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_insert_date);
                label.setText(item.getTglInsert());
                // The listener is rebuilt on every bind so that it carries the record now shown.
                // itemView is passed in as well.
                vh.itemView.setOnClickListener(new SentboxClickListener(item, itemView, vh, item));
            }

        }
    }

    @Override
    public int getLoadingLayoutRes() {
        // Same loading layout as the other adapters in this package.
        return R.layout.layout_loading_adapter;
    }

    public SentboxAdapter(Context context) {
        super(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner class bound to its adapter; it fixes the record type to SubmissionDto.
     */
    public final class SentboxViewHolder extends BaseViewHolder<SubmissionDto> {
        public SentboxViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
