/*
 * Handles actions on VDP list items for action id 1. An item with no message opens
 * CreateVdpActivity to record it. An item carrying a message shows that message as a warning
 * instead. Other action ids are ignored.
 */
package app.vdp.handlers;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.VdpDto;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;

import app.common.adapter.OnItemActionListener;

public final class VdpItemClickListener implements OnItemActionListener {

    public final VdpActivity activity;

    public VdpItemClickListener(VdpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int actionId, View view, String transitionName,
                             boolean hasTransition) {
        final VdpDto dto = (VdpDto) item;

        switch (actionId) {
            case 1:
                // A null item, or a null or empty message, counts as no message; for a null item
                // the ID extra then becomes the string "null" through String.valueOf.
                if ((dto != null ? dto.getMessage() : null) == null || (dto != null ? dto.getMessage() : null).length() == 0) {
                    String string = activity.getString(R.string.label_absen_vdp);
                    String id = String.valueOf(dto != null ? dto.getId() : null);
                    Intent intent = new Intent(activity, CreateVdpActivity.class);
                    // The opened activity has to read the extras under the keys "ID" and "title".
                    intent.putExtra("ID", id);
                    intent.putExtra("title", string);
                    // Started for a result with request code 1, so the VDP activity gets a result
                    // callback when CreateVdpActivity finishes.
                    activity.startActivityForResult(intent, 1);
                } else {
                    activity.showWarningMessage(dto != null ? dto.getMessage() : null);
                }
                break;
        }
    }
}
