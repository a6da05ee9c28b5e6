/*
 * Handles a tap on a single-picker row. It records the tapped row as the adapter's checked
 * position, passes the holder's listener, the row's position, its bound item and the last index as
 * text to MediaSessionCompat.A, then redraws the whole list.
 */
package app.picker.sheet;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.common.adapter.OnItemActionListener;

import app.picker.click.ClickHelper;

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

public final class ItemClickListener implements View.OnClickListener {
    public final SinglePickerListAbs item;
    public final SinglePickerAdapter.RadioHolder holder;

    @Override
    public final void onClick(View view) {
        // Setting checkedPosition before the redraw lets bindViewHolder mark only this row. For
        // example, tapping the third row stores 2, and every other row is rebound unchecked.
        this.holder.adapter.checkedPosition = this.holder.getAdapterPosition();
        OnItemActionListener<? super SinglePickerListAbs> listener = this.holder.listener;
        int position = this.holder.getAdapterPosition();
        SinglePickerListAbs selectedItem = this.item;
        ClickHelper.Companion clickHelperCompanion = ClickHelper.companion;
        // The last index is passed as text; with 5 rows it is "4".
        MediaSessionCompat.A(listener, position, selectedItem, 0, null, String.valueOf(this.holder.adapter.getItemCount() - 1), false, 32, null);
        // Notify the adapter's observers so every row redraws its checked state.
        this.holder.adapter.notifyDataSetChanged();
    }

    public ItemClickListener(SinglePickerListAbs item, SinglePickerAdapter.RadioHolder holder, SinglePickerListAbs boundItem) {
        this.item = item;
        this.holder = holder;
    }
}
