/*
 * Turns a paged list of submission records into inbox rows and groups consecutive rows that share
 * a submission type under a single header. createItemViewHolder inflates item_inbox_list and hands
 * the adapter's listener to a new InboxViewHolder. bindViewHolder then fills that row from the
 * record. To decide on the header, it compares the type of the record at the holder's position in
 * the shared items list with the type of the entry before it. Two click listeners go on each row:
 * one for the whole row and one for its view_btn area.
 */
package app.ui.adapter;

import android.content.Context;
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

import unnamed.SubmissionClickListener2;

public final class InboxAdapter extends PagingAdapter {
    static {
        // The Companion built here has no fields and empty constructors, so creating it changes no
        // adapter state.
        new InboxAdapter.Companion(null);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new InboxAdapter.InboxViewHolder(this.getListener(), CommonHelpers.inflateView(parent, R.layout.item_inbox_list, parent, false, "LayoutInflater.from(pare\u2026nbox_list, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        SubmissionDto item = (SubmissionDto) data;
        // Holders of any other type are left untouched. A null record leaves the row showing
        // whatever it had when it was last bound.
        if (holder instanceof InboxAdapter.InboxViewHolder) {
            InboxAdapter.InboxViewHolder vh = (InboxAdapter.InboxViewHolder) holder;
            if (item != null) {
                // The header with the submission type is shown on the first item and wherever the type changes
                String jenis = ((SubmissionDto) this.items.get(vh.getAdapterPosition())).getJenis();
                // The type comes from items at the holder's adapter position, not from data, so
                // this test and the comparison below read the same list. Example: types Cuti,
                // Cuti, Izin give a visible "Cuti" header at 0, a hidden header at 1 and a visible
                // "Izin" header at 2.
                if (vh.getAdapterPosition() == 0) {
                    LinearLayoutCompat header = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_header);
                    header.setVisibility(View.VISIBLE);
                    TextView today = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_today);
                    today.setText(jenis);
                } else if (Intrinsics.areEqual(jenis, ((SubmissionDto) this.items.get(vh.getAdapterPosition() - 1)).getJenis())) {
                    LinearLayoutCompat header = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_header);
                    // Only visibility changes here. lbl_today keeps the text from an earlier bind,
                    // which cannot be seen while the header is GONE.
                    header.setVisibility(View.GONE);
                } else {
                    LinearLayoutCompat header = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_header);
                    header.setVisibility(View.VISIBLE);
                    TextView today = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_today);
                    today.setText(jenis);
                }

                // lbl_name receives getApprove(), not a name field of the record.
                TextView label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_name);
                label.setText(item.getApprove());
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_perihal);
                label.setText(item.getPerihal());
                CommonHelpers.setReasonText((AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_desc), "itemView.lbl_desc", item);
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_start_end_date);
                // Only the start date is read, so lbl_start_end_date gets no end date from this
                // method. The two patterns passed with it are a month-day-year form with 12-hour
                // time and a day-month-year form.
                label.setText(DateUtils.instance.convertDateIndonesian(item.getStartDate(), "MMM dd yyyy hh:mmaa", "dd MMMM yyyy"));
                label = (AppCompatTextView) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.lbl_insert_date);
                // The insert date is shown as stored and does not go through DateUtils.
                label.setText(item.getTglInsert());
                // Both listeners receive the record and the holder. The leading 0 or 1 is the only
                // argument that tells the whole-row click apart from the view_btn click.
                vh.itemView.setOnClickListener(new SubmissionClickListener2(0, item, vh, item));
                LinearLayoutCompat button = (LinearLayoutCompat) vh.itemView.findViewById(id.co.fenbetec.absenku.R.id.view_btn);
                button.setOnClickListener(new SubmissionClickListener2(1, item, vh, item));
            }

        }
    }

    @Override
    public int getLoadingLayoutRes() {
        // Every adapter in this package returns this same layout_loading_adapter resource to
        // PagingAdapter.
        return R.layout.layout_loading_adapter;
    }

    public InboxAdapter(Context context) {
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
     * As an inner class, each holder keeps a reference to its InboxAdapter. It adds nothing to
     * BaseViewHolder beyond fixing the record type to SubmissionDto.
     */
    public final class InboxViewHolder extends BaseViewHolder<SubmissionDto> {
        public InboxViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
