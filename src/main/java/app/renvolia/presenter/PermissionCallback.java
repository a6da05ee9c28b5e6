/*
 * Receives the result of the permission request started from a list row and carries that row's
 * item along. When every requested permission is granted, it opens the detail screen for that
 * item. When the request is denied and the flag is set, it hands the denied list to XXPermissions
 * to open the permission settings screen.
 */
package app.renvolia.presenter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;

import java.util.List;

public final class PermissionCallback implements com.hjq.permissions.OnPermissionCallback {
    public final DaftarItemClickListener listener;
    public final JadwalRtaDto dto;

    public PermissionCallback(DaftarItemClickListener listener, JadwalRtaDto dto) {
        this.listener = listener;
        this.dto = dto;
    }

    @Override
    public void onGranted(List<String> permissionName, boolean allPermissionsGranted) {
        // A partial grant does nothing, so the detail screen never opens with only some
        // permissions.
        if (allPermissionsGranted) {
            DaftarActivity activity = listener.activity;
            DetailDaftarActivity.IntentFactory intentFactory = DetailDaftarActivity.IntentFactory;
            String title = activity.getString(R.string.label_detail);
            JadwalRtaDto dto = this.dto;
            // The item's unix value goes to the detail screen as text. The result returns to the
            // activity's onActivityResult under request code 1.
            activity.startActivityForResult(intentFactory.createIntent(activity, title, String.valueOf(dto != null ? dto.getUnix() : null), false), 1);
        }
    }

    @Override
    public void onDenied(List<String> permissionName, boolean allPermissionsGranted) {
        if (allPermissionsGranted) {
            com.hjq.permissions.XXPermissions.startPermissionActivity(listener.activity, permissionName);
        }
    }
}
