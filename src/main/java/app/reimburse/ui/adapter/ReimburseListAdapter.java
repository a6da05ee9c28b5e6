/*
 * Binds a paged list of reimbursement records into rows that are grouped under a type header. For
 * each record, bindViewHolder fills the header, status, delete icon, number, amount and
 * created-date views from the record. It also attaches click handlers that carry the record and
 * its holder. Rows come from createItemViewHolder. The loading footer layout comes from
 * getLoadingLayoutRes. Header visibility depends on the previous entry in the inherited items
 * list, so that list must stay in the same order as the adapter positions.
 */
package app.reimburse.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;
import unnamed.ReimburseActionClickListener;

/**
 * Paging adapter for reimbursement rows. It supplies the layouts and binding, and PagingAdapter
 * supplies the items list and the listener.
 */
public final class ReimburseListAdapter extends PagingAdapter {
    static {
        // The Companion instance is created once, when the class loads, and is not stored.
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Layout inflated for the loading row that the paging base class shows while more items are
     * fetched.
     */
    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public ReimburseListAdapter(Context context) {
        super(context);
    }

    /**
     * Only ReimburseViewHolder rows are bound; any other holder, such as the loading row, is left
     * untouched. A null record also leaves the row as it was.
     */
    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, Object obj) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        if (viewHolder instanceof ReimburseViewHolder) {
            ReimburseDto reimburseDto = (ReimburseDto) obj;
            View view;
            if (reimburseDto != null) {
                // The type is read from the items list at the holder's adapter position, not from
                // obj, so the position must match the items list.
                String str = ((ReimburseDto) this.items.get(viewHolder.getAdapterPosition())).getJenis();
                // The header is shown for the first item and whenever the type changes from the previous item
                if (viewHolder.getAdapterPosition() == 0) {
                    View view2 = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view2.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "itemView.view_header");
                    // 0 is View.VISIBLE. Every branch sets the header visibility explicitly,
                    // because recycled rows may keep the state of an earlier item.
                    linearLayoutCompat.setVisibility(0);
                    view = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemView.lbl_today");
                    appCompatTextView.setText(str);
                } else if (Intrinsics.areEqual((Object) str, (Object) ((ReimburseDto) this.items.get(viewHolder.getAdapterPosition() - 1)).getJenis())) {
                    View view3 = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) view3.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat2, "itemView.view_header");
                    // 8 is View.GONE, so the hidden header takes no space in the row.
                    linearLayoutCompat2.setVisibility(8);
                } else {
                    view = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) view.findViewById(R.id.view_header);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat3, "itemView.view_header");
                    linearLayoutCompat3.setVisibility(0);
                    View view4 = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view4.findViewById(R.id.lbl_today);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "itemView.lbl_today");
                    appCompatTextView2.setText(str);
                }
                view = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.lbl_status);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "itemView.lbl_status");
                appCompatTextView3.setText(reimburseDto.getStatusMobile());
                // Case-sensitive comparison. Only status "1" shows the delete icon; any other
                // value, including null, hides it.
                if (StringsKt.equals(reimburseDto.getStatus(), "1", false)) {
                    View view5 = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view5.findViewById(R.id.img_delete);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "itemView.img_delete");
                    appCompatImageView.setVisibility(0);
                } else {
                    View view6 = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) view6.findViewById(R.id.img_delete);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "itemView.img_delete");
                    appCompatImageView2.setVisibility(8);
                }
                View view7 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
                ((AppCompatTextView) view7.findViewById(R.id.lbl_status)).setTextColor(Color.parseColor(reimburseDto.getColor()));
                View view8 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view8.findViewById(R.id.lbl_name);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "itemView.lbl_name");
                appCompatTextView4.setText(reimburseDto.getNoReimburse());
                view8 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) view8.findViewById(R.id.lbl_reason);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView5, "itemView.lbl_reason");
                appCompatTextView5.setText(reimburseDto.getStatusName());
                view8 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) view8.findViewById(R.id.lbl_biaya);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView6, "itemView.lbl_biaya");
                appCompatTextView6.setText(reimburseDto.getTotalBiaya());
                view8 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                AppCompatTextView appCompatTextView7 = (AppCompatTextView) view8.findViewById(R.id.lbl_start_end_date);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView7, "itemView.lbl_start_end_date");
                // The start/end date label and the insert date label below both show the created
                // date.
                appCompatTextView7.setText(reimburseDto.getCreatedDate());
                view8 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) view8.findViewById(R.id.lbl_insert_date);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView8, "itemView.lbl_insert_date");
                appCompatTextView8.setText(reimburseDto.getCreatedDate());
                view8 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                ((AppCompatImageView) view8.findViewById(R.id.img_delete)).setOnClickListener(new ReimburseActionClickListener(0, reimburseDto, viewHolder, reimburseDto));
                viewHolder.itemView.setOnClickListener(new ReimburseActionClickListener(1, reimburseDto, viewHolder, reimburseDto));
            }
        }
    }

    /**
     * Every item row uses the same layout, whatever view type is passed in.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The holder gets the adapter's current listener, so the listener must be set before rows
        // are created for it to reach them.
        return new ReimburseViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_reimburse_list, viewGroup, false, "LayoutInflater.from(pare\u2026urse_list, parent, false)"));
    }

    /**
     * Plain holder typed to ReimburseDto. All behaviour comes from BaseViewHolder.
     */
    public final class ReimburseViewHolder extends BaseViewHolder<ReimburseDto> {
        public ReimburseViewHolder(OnItemActionListener<? super ReimburseDto> onItemActionListener, View view) {
            super(onItemActionListener, view);
        }
    }
}
