/*
 * Paging list adapter for submission status rows, sharing the item_submission_status layout with
 * the correction list. Binding writes each submission's name into the row and attaches a click
 * handler for that holder and item. Holders are created with the adapter's listener, which
 * receives those clicks.
 */
package app.submission.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.common.holder.BaseViewHolder;

public final class SubmissionStatusAdapter extends PagingAdapter {

    public static final class Companion {
        private Companion() {
        }
    }

    public final class SubmissionViewHolder extends BaseViewHolder<SubmissionDto> {

        public SubmissionViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    static {
        new Companion();
    }

    public SubmissionStatusAdapter(Context context) {
        super(context);
    }

    /**
     * Layout resource the base adapter uses for its loading row.
     */
    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        SubmissionDto submissionDto = (SubmissionDto) obj;
        // Other holder types and null submissions are skipped entirely, leaving any earlier text
        // and click handler on a recycled row.
        if (baseViewHolder instanceof SubmissionViewHolder) {
            SubmissionViewHolder submissionHolder = (SubmissionViewHolder)baseViewHolder;
            View itemView = submissionHolder.itemView;

            if(submissionDto != null) {
                // set data
                // lbl_nama is defined in item_submission_status.xml
                TextView textView = (AppCompatTextView) itemView.findViewById(R.id.lbl_nama);
                textView.setText(submissionDto.getName());

                // The handler is rebuilt on each bind so a recycled row reports the submission now
                // shown in it, not an earlier one.
                itemView.setOnClickListener(new SubmissionClickListener(submissionDto, submissionHolder, submissionDto));
            }
        }
    }

    /**
     * Each holder gets the adapter's current listener, so that listener must be set before rows
     * are created for clicks to reach it.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new SubmissionViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_submission_status, viewGroup, false, "LayoutInflater.from(pare\u2026on_status, parent, false)"));
    }
}
