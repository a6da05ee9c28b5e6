/*
 * Adapter for a single-choice list. Each row shows an entry's title and a radio button that is
 * hidden and not clickable, while a tap anywhere on the row goes to an ItemClickListener. That
 * listener stores the row's position in checkedPosition and calls notifyDataSetChanged, and
 * bindViewHolder then checks the radio of only the row whose position matches.
 * setOnItemClickListener, addAll and clear pass straight through to the BaseListAdapter methods,
 * and the isLoading flag is set and cleared by the footer methods.
 */
package app.picker.sheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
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

public final class SinglePickerAdapter extends BaseListAdapter {
    /**
     * Null until a row is tapped. While it is null, bindViewHolder leaves every radio's checked
     * state as it was.
     */
    public Integer checkedPosition;

    // The row last picked through a PickerHost row, and the dialog that row pick closes.
    public Integer position;
    public android.app.Dialog dialog;

    static {
        new Companion(null);
    }

    /** True while a further page is being fetched (SinglePickerActivity asks for no other page meanwhile). */
    public boolean isLoading;

    public final void setOnItemClickListener(OnItemActionListener<? super SinglePickerListAbs> listener) {
        setListener(listener);
    }

    public final void addAll(java.util.ArrayList<SinglePickerListAbs> data) {
        addItems(data);
    }

    public final void clear() {
        clearItems();
    }

    /** Marks a page being fetched (the paged picker's footer state). */
    public final void addLoadingFooter() {
        // Only the flag changes; no row is added to the list.
        isLoading = true;
    }

    public final void removeLoadingFooter() {
        isLoading = false;
    }

    public SinglePickerAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // Holders get the adapter's listener at creation, and ItemClickListener later reads it
        // from holder.listener, so set the listener before the first layout.
        return new SinglePickerAdapter.RadioHolder((OnItemActionListener)this.getListener(), CommonHelpers.inflateView(p0, R.layout.item_single_picker_radio, p0, false, "LayoutInflater.from(p0.c\u2026heet, p0, false\n        )"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object item) {
        RadioHolder holder = (RadioHolder)baseViewHolder;
        SinglePickerListAbs entity = (SinglePickerListAbs)item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if(entity != null) {
            View itemHolder = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemHolder, "itemView");
            AppCompatTextView titleView = (AppCompatTextView)itemHolder.findViewById(R.id.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.txt_title");
            titleView.setText(entity.getTitle());
            View radioItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(radioItemView, "itemView");
            AppCompatRadioButton radioButton = (AppCompatRadioButton)radioItemView.findViewById(R.id.rb);
            Intrinsics.checkExpressionValueIsNotNull(radioButton, "itemView.rb");
            // The radio button only shows state: it is made unclickable and hidden, and the row
            // view takes the taps instead.
            radioButton.setClickable(false);
            radioItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(radioItemView, "itemView");
            radioButton = (AppCompatRadioButton)radioItemView.findViewById(R.id.rb);
            Intrinsics.checkExpressionValueIsNotNull(radioButton, "itemView.rb");
            radioButton.setVisibility(View.GONE);
            // A new click listener is attached on every bind, so it carries the item bound now. A
            // null entry skips this, and the row keeps its previous listener.
            holder.itemView.setOnClickListener(new ItemClickListener(entity, holder, entity));
        }

        // This part runs even for a null entry. For example, after a tap stores 4, the row at
        // adapter position 4 is checked, and a recycled row bound at position 1 is unchecked.
        Integer selected = holder.adapter.checkedPosition;
        if(selected != null) {
            int selectedPosition = selected.intValue();
            View checkedItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(checkedItemView, "itemView");
            AppCompatRadioButton checkedButton = (AppCompatRadioButton)checkedItemView.findViewById(R.id.rb);
            Intrinsics.checkExpressionValueIsNotNull(checkedButton, "itemView.rb");
            checkedButton.setChecked(selectedPosition == holder.getAdapterPosition());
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
     * The holder keeps its outer adapter in a field so that ItemClickListener can reach the
     * adapter's checkedPosition, item count and notifyDataSetChanged through the holder.
     */
    public final class RadioHolder extends BaseViewHolder<SinglePickerListAbs> {
        // The adapter that created this holder.
        final SinglePickerAdapter adapter = SinglePickerAdapter.this;

        public RadioHolder(OnItemActionListener<? super SinglePickerListAbs> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /** A row that closes the adapter's dialog once picked (PickerItemClickListener). */
    public static final class PickerHost extends BaseViewHolder<SinglePickerListAbs> {
        /**
         * The adapter is held explicitly because PickerHost is a static nested class with no outer
         * instance.
         */
        public final SinglePickerAdapter this$0;

        public PickerHost(SinglePickerAdapter adapter, OnItemActionListener<? super SinglePickerListAbs> listener, View itemView) {
            super(listener, itemView);
            this.this$0 = adapter;
        }

        public final int position() {
            // Returns RecyclerView.NO_POSITION (-1) when the holder is not bound to a position.
            return getAdapterPosition();
        }
    }
}
