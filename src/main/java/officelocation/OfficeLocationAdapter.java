/*
 * Paging list adapter that renders office locations. It inflates one row layout per item and fills
 * it with an ordinal title, the location name and the address. It also attaches
 * OfficeClickListener to the row and to its delete area, with codes 0 and 1. Each holder receives
 * the adapter's item-action listener. PagingAdapter is given a separate layout for its loading
 * row.
 */
package officelocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;
import unnamed.OfficeClickListener;

public final class OfficeLocationAdapter extends PagingAdapter {

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public OfficeLocationAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        // The cast runs before any check, so data of another type throws ClassCastException. Null
        // data passes the cast.
        OfficeDto item =  (OfficeDto) data;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type are left untouched.
        if(holder instanceof OfficeLocationViewHolder) {
            View itemView = ((OfficeLocationViewHolder) holder).itemView;
            // A null item leaves a recycled row showing the text and listeners from its previous
            // binding.
            if(item != null) {
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                AppCompatTextView lblTitle = itemView.findViewById(R.id.lbl_title);
                StringBuilder builder = CommonHelpers.createBuilderForView(lblTitle, "itemView.lbl_title");
                // Example: ordinal 2 yields "2nd " followed by the location label. Only the values
                // 1, 2 and 3 get "st ", "nd " and "rd "; every other value takes "th ".
                builder.append(String.valueOf(item.getOrdinalNumber()));
                Integer ordinalNumber = item.getOrdinalNumber();
                builder.append((ordinalNumber == null || ordinalNumber.intValue() != 1) ? ((ordinalNumber == null || ordinalNumber.intValue() != 2) ? ((ordinalNumber == null || ordinalNumber.intValue() != 3) ? "th " : "rd ") : "nd ") : "st ");
                builder.append(itemView.getContext().getString(R.string.location));
                lblTitle.setText(builder.toString());
                TextView lblLocation = itemView.findViewById(R.id.lbl_location);
                Intrinsics.checkExpressionValueIsNotNull(lblLocation, "itemView.lbl_location");
                lblLocation.setText(item.getLocation());
                TextView lblAddress = itemView.findViewById(R.id.lbl_address);
                Intrinsics.checkExpressionValueIsNotNull(lblAddress, "itemView.lbl_address");
                lblAddress.setText(item.getAddress());
                // Both listeners are replaced on every bind with a non-null item, so a recycled
                // row points at its current item and not a stale one.
                itemView.setOnClickListener(new OfficeClickListener(0, item, itemView,((OfficeLocationViewHolder) holder), item));
                RelativeLayout viewDelete = itemView.findViewById(R.id.view_delete);
                viewDelete.setOnClickListener(new OfficeClickListener(1, item, itemView,((OfficeLocationViewHolder) holder), item));
            }
        }

    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Rows use item_list_office_location. Each holder gets the listener that getListener
        // returns at the time the holder is created.
        return (new OfficeLocationViewHolder(this.getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_list_office_location, viewGroup, false, "LayoutInflater.from(pare\u2026_location, parent, false)")));
    }

    @Override
    public int getLoadingLayoutRes() {
        // Layout resource that PagingAdapter uses for its loading row.
        return R.layout.layout_loading_adapter;
    }

    /**
     * The holder only forwards the listener and view to BaseViewHolder. All field binding happens
     * in the adapter's bindViewHolder.
     */
    public final class OfficeLocationViewHolder extends BaseViewHolder<OfficeDto> {

        public OfficeLocationViewHolder(OnItemActionListener<? super OfficeDto> listener, View itemView) {
            super(listener, itemView);
            // These checks run after super, so a null argument has already reached BaseViewHolder
            // before it is rejected here.
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

        }
    }

}
