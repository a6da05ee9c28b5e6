package app.picker.sheet;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

/**
 * Listener for the read-only sheet; it takes the tapped item but leaves it unused.
 */
public final class ItemActionListener implements OnItemActionListener {
    @Override
    public void onItemAction(int pos, Object item, int action, View view, String object, boolean isChecked) {
        // The picked item is not acted upon in this sheet.
        SinglePickerListAbs pickItem = (SinglePickerListAbs)item;
    }
}
