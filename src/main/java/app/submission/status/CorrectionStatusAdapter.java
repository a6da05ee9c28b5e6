/*
 * Paging list adapter for correction status rows. Each row is inflated from
 * item_submission_status, shows the item's name, and gets a click handler tied to its holder and
 * item. Every holder it creates receives the adapter's listener from getListener, and clicks
 * report to that listener.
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

public final class CorrectionStatusAdapter extends PagingAdapter {

    public static final class Companion {
        private Companion() {
        }
    }

    public final class CorrectionViewHolder extends BaseViewHolder<SubmissionDto> {

        public CorrectionViewHolder(OnItemActionListener<? super SubmissionDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    static {
        new Companion();
    }

    public CorrectionStatusAdapter(Context context) {
        super(context);
    }

    /**
     * Layout resource handed to the base adapter for its loading row.
     */
    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        SubmissionDto correctionDto = (SubmissionDto) obj;
        // Holders of any other type, and null items, are left unbound, so such a row keeps
        // whatever text and click handler it had before.
        if (baseViewHolder instanceof CorrectionViewHolder) {
            CorrectionViewHolder correctionHolder = (CorrectionViewHolder)baseViewHolder;
            View itemView = correctionHolder.itemView;

            if(correctionDto != null) {
                TextView textView = (AppCompatTextView) itemView.findViewById(R.id.lbl_nama);
                textView.setText(correctionDto.getName());

                // A new click handler is made on every bind, so it refers to the item last bound
                // to this recycled row.
                itemView.setOnClickListener(new CorrectionClickListener(correctionDto, correctionHolder, correctionDto));
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new CorrectionViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_submission_status, viewGroup, false, "LayoutInflater.from(pare\u2026on_status, parent, false)"));
    }
}
