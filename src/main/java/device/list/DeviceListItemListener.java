/*
 * Reacts to actions on device list items by showing a confirmation dialog. The cancel button uses
 * the shared listener that does nothing, and the delete button gets a DeleteDeviceDialogListener
 * holding this listener and the item, which later reaches the activity's presenter.
 */
package device.list;

import android.view.View;


import app.common.adapter.OnItemActionListener;
import androidx.appcompat.app.AlertDialog;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.DeviceDto;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;

public final class DeviceListItemListener implements OnItemActionListener {
    public final DeviceListActivity activity;

    public DeviceListItemListener(DeviceListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemAction(int pos, Object object, int action, View view, String name, boolean isLongClick) {
        // The cast assumes the adapter passes only DeviceDto items; any other type throws
        // ClassCastException here.
        DeviceDto dto = (DeviceDto) object;
        // Any other action code does nothing.
        if (action == 1) {
            // ask for confirmation before deleting the device
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
            String string = this.activity.getString(R.string.label_would_delete_device);
            AlertDialog.Builder params = alertDialogBuilder;
            params.setMessage(string);
            // Cancelable, so the back button closes the dialog without deleting.
            params.setCancelable(true);
            alertDialogBuilder.setNegativeButton(this.activity.getString(R.string.action_cancel),CancelDialogListener.INSTANCE);
            alertDialogBuilder.setPositiveButton(this.activity.getString(R.string.label_delete), new DeleteDeviceDialogListener(this, dto));
            alertDialogBuilder.create().show();
        }
    }
}
