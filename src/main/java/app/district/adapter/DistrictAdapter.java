/*
 * Binds a paged list of district name strings into rows inflated from item_district, with one name
 * per row in the lbl_district text view. The PagingAdapter base calls createItemViewHolder to
 * build each row and bindViewHolder to fill it, and it supplies the listener that every holder
 * receives. Each bound row gets a DistrictClickListener that carries that row's string, so a tap
 * reports the name together with the holder's position.
 */
package app.district.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;

public final class DistrictAdapter extends PagingAdapter<String> {

    public DistrictAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object districtItem) {
        String item = (String) districtItem;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof DistrictViewHolder) {
            DistrictViewHolder vh = (DistrictViewHolder) holder;
            View itemView = vh.itemView;
            if (item != null) {
                TextView textView = (AppCompatTextView) itemView.findViewById(R.id.lbl_district);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lbl_district");
                textView.setText(item);
                // A fresh listener is set on every bind so that a recycled row reports the name it
                // now shows, not one it showed before.
                vh.itemView.setOnClickListener(new DistrictClickListener(item, vh, item));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself, and the holder takes the adapter's current listener from getListener.
        return new DistrictViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_district, parent, false, "LayoutInflater.from(pare\u2026_district, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public final class DistrictViewHolder extends BaseViewHolder<String> {
        public DistrictViewHolder(OnItemActionListener<? super String> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
