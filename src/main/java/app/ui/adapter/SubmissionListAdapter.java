/*
 * Shows a paged list of SubmissionDto rows grouped under headers by jenis. createItemViewHolder
 * inflates item_disposition_list into a SubmissionViewHolder that carries the adapter's item
 * listener. bindViewHolder decides header visibility by comparing the row's jenis with the
 * previous item's. It then fills labels from approve, dari, perihal, the description, the start
 * date and tglInsert, and sets two SubmissionActionClickListeners, one on the whole row and one on
 * view_btn.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.DateUtils;

import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.holder.BaseViewHolder;
import unnamed.SubmissionActionClickListener;

public final class SubmissionListAdapter extends PagingAdapter {

    public SubmissionListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        SubmissionDto dto = (SubmissionDto) item;

        if (holder instanceof SubmissionListAdapter.SubmissionViewHolder) {
            SubmissionListAdapter.SubmissionViewHolder submissionViewHolder =
                    (SubmissionListAdapter.SubmissionViewHolder) holder;

            View itemView = submissionViewHolder.itemView;
            if (dto != null) {
                // the header is shown only where the type changes from the previous row
                String jenis = ((SubmissionDto) items.get(submissionViewHolder.getAdapterPosition())).getJenis();
                // Row 0 always shows its header because there is no previous row; for example,
                // jenis values A, A, B show headers on rows 0 and 2, reading A and B. jenis is
                // read from items at the holder's adapter position, not from dto.
                if (submissionViewHolder.getAdapterPosition() == 0) {
                    LinearLayoutCompat viewHead = itemView.findViewById(R.id.view_header);
                    viewHead.setVisibility(View.VISIBLE);
                    AppCompatTextView lblToday = itemView.findViewById(R.id.lbl_today);
                    lblToday.setText(jenis);
                } else {
                    // Intrinsics.areEqual is null-safe, so two rows with null jenis count as one
                    // group and the second hides its header. Every branch sets visibility because
                    // recycled views keep the visibility of their last row.
                    if (Intrinsics.areEqual(jenis, ((SubmissionDto) items.get(submissionViewHolder.getAdapterPosition() - 1)).getJenis())) {
                        LinearLayoutCompat viewHead = itemView.findViewById(R.id.view_header);
                        viewHead.setVisibility(View.GONE);
                    } else {
                        LinearLayoutCompat viewHead = itemView.findViewById(R.id.view_header);
                        viewHead.setVisibility(View.VISIBLE);
                        AppCompatTextView lblToday = itemView.findViewById(R.id.lbl_today);
                        lblToday.setText(jenis);
                    }
                }

                AppCompatTextView lblName = itemView.findViewById(R.id.lbl_name);
                lblName.setText(dto.getApprove());

                AppCompatTextView lblDari = itemView.findViewById(R.id.lbl_dari);
                String dari = dto.getDari();
                // StringsKt.isBlank also treats whitespace-only text as empty, so a dari of "  "
                // shows label_dari with "-".
                lblDari.setText(dari == null || StringsKt.isBlank(dari)
                        ? itemView.getResources().getString(R.string.label_dari, "-")
                        : itemView.getResources().getString(R.string.label_dari, MediaSessionCompat.U(dto.getDari(), " ")));

                AppCompatTextView lblPerihal = itemView.findViewById(R.id.lbl_perihal);
                lblPerihal.setText(dto.getPerihal());

                AppCompatTextView lblDesctv = itemView.findViewById(R.id.lbl_desc);
                d1.a.a.a.a.S(lblDesctv, "itemView.lbl_desc", dto);

                AppCompatTextView lblStartEndDate = itemView.findViewById(R.id.lbl_start_end_date);
                lblStartEndDate.setText(DateUtils.instance.convertDateIndonesian(dto.getStartDate(), "MMM dd yyyy hh:mmaa", "dd MMMM yyyy"));

                AppCompatTextView lblInsertDate = itemView.findViewById(R.id.lbl_insert_date);
                lblInsertDate.setText(dto.getTglInsert());

                // Both listeners get the same dto and holder, and only the first argument differs:
                // 0 for a tap on the row, 1 for view_btn below. view_btn handles its own clicks.
                submissionViewHolder.itemView.setOnClickListener(new SubmissionActionClickListener(0, dto,
                        itemView, submissionViewHolder, dto));

                LinearLayoutCompat viewBtn = itemView.findViewById(R.id.view_btn);
                viewBtn.setOnClickListener(new SubmissionActionClickListener(1, dto, itemView,
                        submissionViewHolder, dto));
            }

        }
    }

    @Override
    public int getLoadingLayoutRes() {
        // Same loading row layout as the other list adapters here.
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        OnItemActionListener listener = this.getListener();
        // The holder receives the adapter's listener as it is at creation time.
        View view = d1.a.a.a.a.I(parent, R.layout.item_disposition_list, parent, false,
                "LayoutInflater.from(pare\u2026tion_list, parent, false)");
        BaseViewHolder viewHolder = new SubmissionViewHolder(listener, view);
        return viewHolder;
    }

    public final class SubmissionViewHolder extends BaseViewHolder<SubmissionDto> {
        public SubmissionViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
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
