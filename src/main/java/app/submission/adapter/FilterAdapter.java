/*
 * Binds a list of text filter chips and tracks which chip is highlighted, using two fields it
 * shares with FilterClickListener. While selectionEnabled is true, which lasts until the first
 * tap, only the chip at position 0 gets the munsell background. A tap sets selectedPosition,
 * clears selectionEnabled and rebinds every row. After that, only the row at selectedPosition is
 * munsell and all others are white. Each bound row gets its own FilterClickListener, so a tap
 * reports that chip's text.
 */
package app.submission.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

public final class FilterAdapter extends PagingAdapter {

    /**
     * Adapter position of the chip tapped last. It stays null until FilterClickListener sets it,
     * and while it is null the selection block in bindViewHolder does nothing.
     */
    public Integer selectedPosition;
    /**
     * True until the first tap. FilterClickListener sets it to false and nothing here sets it
     * back, so the first-chip highlight applies only before any selection.
     */
    public boolean selectionEnabled = true;

    public FilterAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // The cast requires every item to be a String. A null item, or a holder that is not a
        // FilterViewHolder, leaves the row as it was, including its listener from an earlier bind.
        String data = (String) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof FilterViewHolder) {
            final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            final View itemView = filterViewHolder.itemView;
            if (data != null) {
                AppCompatTextView lbl_name = itemView.findViewById(R.id.lbl_name);
                Intrinsics.checkExpressionValueIsNotNull(lbl_name, "itemView.lbl_name");
                lbl_name.setText(data);
                // Until a chip is chosen, the first one is shown as selected
                if (filterViewHolder.adapter.selectionEnabled) {
                    LinearLayout root_view = itemView.findViewById(R.id.root_view);
                    Intrinsics.checkExpressionValueIsNotNull(root_view, "root_view");
                    Context context = itemView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    // Example: with selectionEnabled true, the row at position 0 gets
                    // bg_rounded_munsell_chip and rows 1, 2 and 3 get bg_rounded_white_chip.
                    root_view.setBackground(context.getResources().getDrawable(filterViewHolder.getAdapterPosition() == 0 ? R.drawable.bg_rounded_munsell_chip : R.drawable.bg_rounded_white_chip));
                }
                LinearLayout root_view = itemView.findViewById(R.id.root_view);
                // A fresh listener is made on every bind, so a recycled row always reports the
                // text it shows now.
                root_view.setOnClickListener(new FilterClickListener(data, itemView, filterViewHolder, data));
                Integer selected = filterViewHolder.adapter.selectedPosition;
                // Before any click, position 0 is highlighted and every other row is reset to
                // white above.
                if (selected != null) {
                    // Example: after a tap on the chip at position 2, selectedPosition is 2. On
                    // the rebind, row 2 turns munsell and rows 0, 1 and 3 turn white.
                    if (selected.intValue() == filterViewHolder.getAdapterPosition()) {
                        LinearLayout root_view2 = itemView.findViewById(R.id.root_view);
                        Intrinsics.checkExpressionValueIsNotNull(root_view2, "root_view");
                        Context context = itemView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        root_view2.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_munsell_chip));
                    } else {
                        LinearLayout root_view3 = itemView.findViewById(R.id.root_view);
                        Intrinsics.checkExpressionValueIsNotNull(root_view3, "root_view");
                        Context context2 = itemView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                        root_view3.setBackground(context2.getResources().getDrawable(R.drawable.bg_rounded_white_chip));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates item_filter_list without attaching it to parent, and gives each holder the
        // adapter's listener, which FilterClickListener calls later.
        return new FilterViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_filter_list, parent, false, "LayoutInflater.from(pare…lter_list, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * Holder for one chip. Its adapter field gives the click listener access to selectedPosition,
     * selectionEnabled and notifyDataSetChanged.
     */
    public final class FilterViewHolder extends BaseViewHolder<String> {
        // Adapter that created this holder
        final FilterAdapter adapter = FilterAdapter.this;

        public FilterViewHolder(OnItemActionListener<? super String> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    static {
        Companion companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


}
