/*
 * Turns a tap on a schedule row into a permission request. For action type 1 on an item whose
 * status is not "9", it asks XXPermissions for camera and both location permissions, and
 * PermissionCallback opens the detail screen once they are granted.
 */
package app.renvolia.presenter;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import com.hjq.permissions.XXPermissions;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;

public final class DaftarItemClickListener implements OnItemActionListener {
    public final DaftarActivity activity;

    public DaftarItemClickListener(DaftarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object data, int type, View view, String from, boolean lastItem) {
        JadwalRtaDto dto = (JadwalRtaDto) data;
        // The status check runs only for type 1. A null item is not "9", so it still reaches the
        // request.
        if (type == 1 && !"9".equals(dto != null ? dto.getStatus() : null)) {
            DaftarActivity activity = this.activity;
            XXPermissions permissions = XXPermissions.with(activity);
            permissions.permission("android.permission.CAMERA");
            permissions.permission("android.permission.ACCESS_FINE_LOCATION");
            permissions.permission("android.permission.ACCESS_COARSE_LOCATION");
            // The three permissions collect on the builder and are asked for together when request
            // runs.
            permissions.request(new PermissionCallback(this, dto));
        }
    }
}
