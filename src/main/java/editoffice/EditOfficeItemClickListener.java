/*
 * Routes actions raised by office list items back to the edit-office screen. Action type 1 opens
 * the detail screen with the tapped office as an extra. Type 2 shows a cancelable confirmation
 * dialog whose delete button hands the office to DeleteOfficeClickListener, which then calls the
 * presenter's delete. Any other type is ignored.
 */
package editoffice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.ui.detaillocation.DetailLocationActivity;
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataActivity;

import app.common.adapter.OnItemActionListener;

import java.util.Objects;

public final class EditOfficeItemClickListener implements OnItemActionListener<OfficeDto> {

    public final EditOfficeDataActivity editOfficeActivity;

    public EditOfficeItemClickListener(EditOfficeDataActivity activity) {
        editOfficeActivity = activity;
    }

    @Override
    public void onItemAction(int adapterPosition, OfficeDto data, int type, View view, String viewType, boolean isChild) {
        switch (type) {
            case 1: {
                Activity context = this.editOfficeActivity;
                Objects.requireNonNull(DetailLocationActivity.Companion);
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intent intent = new Intent(context, DetailLocationActivity.class);
                // The extra's key is OfficeDto's simple class name, so the detail screen has to
                // read it under that same key.
                intent.putExtra(OfficeDto.class.getSimpleName(), data);
                context.startActivity(intent);
                break;
            }
            case 2: {
                androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(editOfficeActivity);
                String message = editOfficeActivity.getString(R.string.label_delete_location_office_confirmation);
                alertBuilder.setMessage(message);
                alertBuilder.setCancelable(true);
                // Cancel uses the shared no-op listener, so the dialog just closes. The delete
                // button gets this listener and the item, through which the presenter is reached.
                alertBuilder.setNegativeButton(editOfficeActivity.getString(R.string.action_cancel), NoOpDialogClickListener.INSTANCE);
                alertBuilder.setPositiveButton(editOfficeActivity.getString(R.string.label_delete), new DeleteOfficeClickListener(this, data));
                alertBuilder.create().show();
                break;
            }
        }
    }
}
