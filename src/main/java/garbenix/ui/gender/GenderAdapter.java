/*
 * RecyclerView adapter for the gender choices, built on the app's PagingAdapter.
 * createItemViewHolder inflates one row layout and wraps it in a GenderViewHolder that carries the
 * adapter's current listener. bindViewHolder puts the string into the row's label and attaches a
 * GenderClickListener, so a tap is reported back through that listener. Loading rows use the
 * shared loading layout.
 */
package garbenix.ui.gender;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;
import app.common.holder.BaseViewHolder;

public final class GenderAdapter extends PagingAdapter {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Row holder with no state of its own. It only passes the listener and the view up to
     * BaseViewHolder, where click handling reads them later.
     */
    public final class GenderViewHolder extends BaseViewHolder<String> {

        public GenderViewHolder(OnItemActionListener<? super String> onItemActionListener, View view) {
            super(onItemActionListener, view);
            // super runs first, so these checks report a null only after the base constructor has
            // already received it.
            Intrinsics.checkParameterIsNotNull(onItemActionListener, "listener");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public GenderAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object item) {
        // Unchecked cast: items are expected to be strings, and anything else throws
        // ClassCastException here.
        String str2 = (String) item;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // Other holder types, such as the loading row, get no binding here.
        if (baseViewHolder instanceof GenderViewHolder) {
            GenderViewHolder genderViewHolder = (GenderViewHolder) baseViewHolder;
            View view = genderViewHolder.itemView;
            // A null item leaves the row's label and click listener untouched, so a recycled row
            // keeps the previous item's text and handler.
            if (str2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView textView = (AppCompatTextView) view.findViewById(R.id.lbl);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lbl");
                textView.setText(str2);
                // A new listener is set on every bind, which replaces the one left by the row's
                // earlier item when views are recycled.
                genderViewHolder.itemView.setOnClickListener(new GenderClickListener(str2, genderViewHolder, str2));
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        OnItemActionListener<? super String> listener = getListener();
        View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.item_list_gender, viewGroup, false, "LayoutInflater.from(pare\u2026st_gender, parent, false)");
        return new GenderViewHolder(listener, inflateView);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
