/*
 * Click handler that asks for storage-read, storage-write and camera permissions through
 * XXPermissions before the activity's file-picker bottom sheet is shown.
 */
package reimburse.create;

import android.view.View;

import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;

import java.util.List;

public final class PermissionRequestListener implements View.OnClickListener {
    public final CreateReimburseActivity activity;

    @Override
    public final void onClick(View it) {
        CreateReimburseActivity createReimburseActivity = activity;
        com.hjq.permissions.XXPermissions builder = com.hjq.permissions.XXPermissions.with(createReimburseActivity);
        builder.permission("android.permission.READ_EXTERNAL_STORAGE");
        builder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.permission("android.permission.CAMERA");
        // XXPermissions reports the request result through these two callbacks.
        builder.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(final List<String> permissions, final boolean allGranted) {
                // The picker is shown only when all three permissions are granted. A partial grant
                // does nothing.
                if (allGranted) {
                    PermissionRequestListener.this.activity.getPickerBottomSheet()
                            .show();
                } else {
                    return;
                }
            }

            @Override
            public void onDenied(final List<String> permissions, final boolean permanentlyDenied) {
                // Only a permanent denial hands the denied list to
                // XXPermissions.startPermissionActivity. An ordinary denial does nothing, so the
                // user can tap again.
                if (permanentlyDenied) {
                    com.hjq.permissions.XXPermissions.startPermissionActivity(PermissionRequestListener.this.activity, permissions);
                } else {
                    return;
                }
            }
        });
    }

    public PermissionRequestListener(CreateReimburseActivity activity) {
        this.activity = activity;
    }
}
