/*
 * Shows a list of picker entries in a bottom sheet. Each row gets the entry's title, an optional
 * background resource on its circle view, and a check and a cross icon whose visibility follows
 * the entry's flags. onCreateViewHolder builds holders from the item_recycler_bottom_sheet layout
 * and gives each one the listener the adapter holds at that moment. bindViewHolder then refills
 * the row's views each time a non-null entry is bound, so a recycled row shows its new item.
 */
package app.picker.sheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.OnItemActionListener;
import app.util.helpers.CommonHelpers;

import app.common.holder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

public final class BottomSheetPickerAdapter extends BaseListAdapter {
    static {
        new Companion(null);
    }

    /**
     * The context is only checked for null; nothing in this class keeps it.
     */
    public BottomSheetPickerAdapter ( Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // Each holder is handed the listener the adapter holds when the holder is created, so set
        // the listener before the RecyclerView lays out its first rows.
        return new BottomSheetPickerAdapter.ItemHolder((OnItemActionListener)this.getListener(), CommonHelpers.inflateView(p0, R.layout.item_recycler_bottom_sheet, p0, false, "LayoutInflater.from(p0.c\u2026heet, p0, false\n        )"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object item) {
        ItemHolder holder = (ItemHolder) baseViewHolder;
        SinglePickerListAbs entity = (SinglePickerListAbs) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A null entry leaves the row untouched, so the row keeps whatever it showed for its
        // previous item.
        if(entity != null) {
            View itemHolder = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemHolder, "itemView");
            AppCompatTextView nameView = (AppCompatTextView)itemHolder.findViewById(R.id.lbl_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.lbl_name");
            nameView.setText(entity.getTitle());
            Number resources = entity.getResources();
            // With no resource the circle's background is not reset, so a recycled row keeps the
            // previous item's background.
            if(resources != null) {
                int backgroundRes = resources.intValue();
                View circleItemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(circleItemView, "itemView");
                circleItemView.findViewById(R.id.circle).setBackgroundResource(backgroundRes);
            }

            Boolean isCheck = entity.getIsCheck();
            // getIsCheck must not return null. A null makes throwNpe raise a NullPointerException
            // after the title and background are already set, and the throw null that follows is
            // never reached.
            if(isCheck == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The check is shown or hidden on every bind, so a recycled row matches its item.
            View checkItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(checkItemView, "itemView");
            AppCompatImageView checkView = (AppCompatImageView)checkItemView.findViewById(R.id.check);
            Intrinsics.checkExpressionValueIsNotNull(checkView, "itemView.check");
            checkView.setVisibility(isCheck.booleanValue() ? View.VISIBLE : View.GONE);

            Boolean isCross = entity.getIsCross();
            // The same rule holds for getIsCross; by this point the check icon has already been
            // updated.
            if(isCross == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Like the check, the cross is shown or hidden on every bind.
            View uncheckItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(uncheckItemView, "itemView");
            AppCompatImageView uncheckView = (AppCompatImageView)uncheckItemView.findViewById(R.id.uncheck);
            Intrinsics.checkExpressionValueIsNotNull(uncheckView, "itemView.uncheck");
            uncheckView.setVisibility(isCross.booleanValue() ? View.VISIBLE : View.GONE);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * This is an inner class rather than a static one, so each holder belongs to the adapter that
     * created it. It adds only null checks on its arguments to BaseViewHolder.
     */
    public final class ItemHolder extends BaseViewHolder<SinglePickerListAbs> {
        public ItemHolder(OnItemActionListener<? super SinglePickerListAbs> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
