/*
 * Binds a paged list of SubmissionDto items to rows inflated from the submission-status layout.
 * Each row shows the item's name, and the whole row is clickable. createItemViewHolder creates a
 * SubmissionViewHolder that carries the adapter's listener, and bindViewHolder fills it. A row
 * whose holder is of another type, or whose item is null, is left as it is. Taps go through
 * SubmissionAdapter2ClickListener, which reads the holder's position when the tap happens.
 */
package app.submission.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import app.util.helpers.CommonHelpers;

import app.common.holder.BaseViewHolder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubmissionAdapter2 extends PagingAdapter {

    static {
        new SubmissionAdapterCompanion(null);
    }

    @Override
    public void bindViewHolder(@NotNull final BaseViewHolder holder, final Object items) {
        // An item that is not a SubmissionDto throws ClassCastException here. A null item passes
        // the cast and is skipped below.
        final SubmissionDto submission = (SubmissionDto) items;

        Intrinsics.checkParameterIsNotNull(holder, "holder");

        if (holder instanceof SubmissionViewHolder) {
            SubmissionViewHolder viewholder = (SubmissionViewHolder) holder;
            View itemview = viewholder.itemView;

            if (submission != null) {
                Intrinsics.checkExpressionValueIsNotNull(itemview, "itemView");
                AppCompatTextView appCompatTextView = (AppCompatTextView) itemview.findViewById(R.id.lbl_nama);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemView.lbl_nama");
                // The name is set as given, so a null name clears the label.
                appCompatTextView.setText(submission.getName());

                // The listener is set on the whole row rather than a child view. It is replaced on
                // every bind, so a recycled row reports its new item and its current position.
                viewholder.itemView.setOnClickListener(new SubmissionAdapter2ClickListener(submission, viewholder, submission));
            }
        }
    }

    @NotNull
    @Override
    public BaseViewHolder createItemViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated without being attached to parent, and the holder keeps the listener
        // the base adapter returns at this moment.
        return new SubmissionViewHolder(this.getListener(), CommonHelpers.inflateView(parent,R.layout.item_submission_status,parent,false,"LayoutInflater.from(pare\u2026on_status, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public SubmissionAdapter2(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final class SubmissionViewHolder extends BaseViewHolder<SubmissionDto> {

        public SubmissionViewHolder(@NotNull OnItemActionListener<? super SubmissionDto> listener, @NotNull View itemView) {

            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class SubmissionAdapterCompanion {
        private SubmissionAdapterCompanion() {
        }

        public SubmissionAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
