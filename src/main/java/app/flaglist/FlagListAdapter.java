/*
 * Paging RecyclerView adapter that lists flags, each shown as an image and a name. The
 * PagingAdapter base calls createItemViewHolder to inflate item_flag_list into a FlagViewHolder,
 * which is wired to the base's listener. It calls bindViewHolder to fill a row from a FlagDto.
 * Each bind attaches a FlagClickListener, which reports taps back through that same listener.
 */
package app.flaglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.holder.BaseViewHolder;
import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.FlagDto;

public final class FlagListAdapter extends PagingAdapter<FlagDto> {

    public FlagListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLoadingLayoutRes() {
        // Layout used for the extra loading row that the paging base shows while more items load.
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The inflated view is not attached to the parent (false), because RecyclerView attaches
        // item views itself. The holder gets the adapter's listener so that clicks can reach it.
        return new FlagViewHolder(getListener(),
                android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flag_list, parent, false));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {

        // The cast happens before the holder check, so an item of any type other than FlagDto
        // fails here with a ClassCastException.
        FlagDto itemOrder = (FlagDto) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type, such as the loading row, are left untouched.
        if (holder instanceof FlagViewHolder) {
            FlagViewHolder viewHolder = (FlagViewHolder) holder;
            View view = viewHolder.itemView;
            // A null item leaves the row's image, label and click handler as they were from any
            // earlier bind.
            if (itemOrder != null) {
                // When getRes is null, Glide is not called, and img_flag keeps whatever it showed
                // before.
                if (itemOrder.getRes() != null) {
                    com.bumptech.glide.Glide.with(view.getContext()).load(itemOrder.getRes()).into((AppCompatImageView)
                            view.findViewById(R.id.img_flag));
                }
                ((AppCompatTextView) view.findViewById(R.id.lbl_flag_name)).setText(itemOrder.getFlagName());
                // A new listener is set on every bind and replaces the one from the row's earlier
                // use, so a tap always refers to the item bound most recently.
                view.setOnClickListener(new FlagClickListener(itemOrder, view, viewHolder, itemOrder));
                Unit unit = Unit.INSTANCE;
            }
        }

    }

    /**
     * Holder for one flag row; it passes a non-null listener and item view to BaseViewHolder.
     */
    public final class FlagViewHolder extends BaseViewHolder<FlagDto> {
        public FlagViewHolder(OnItemActionListener<? super FlagDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
