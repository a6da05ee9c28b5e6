/*
 * Handles a tap on one picker row: stores the holder's position on holder.this$0, reports that
 * position and the item to the holder's listener along with the last item's index as a string, and
 * only then dismisses the dialog held by holder.this$0.
 */
package app.picker.click;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import app.picker.sheet.SinglePickerAdapter;

public final class PickerItemClickListener implements View.OnClickListener {
    public final SinglePickerListAbs item;
    public final SinglePickerAdapter.PickerHost holder;

    @Override
    public final void onClick(View view) {
        this.holder.this$0.position = this.holder.position();
        // passes the call through the listener's default-argument handling
        MediaSessionCompat.onItemActionWithDefaults(this.holder.listener, this.holder.position(), item, 0, null, String.valueOf(this.holder.this$0.getItemCount() - 1), false, 32, null);
        this.holder.this$0.dialog.dismiss();
    }

    public PickerItemClickListener(SinglePickerListAbs item, SinglePickerAdapter.PickerHost holder, SinglePickerListAbs boundItem) {
        this.item = item;
        this.holder = holder;
    }
}
