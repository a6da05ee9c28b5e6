/*
 * On click, requests external storage read and write plus camera permission through XXPermissions,
 * and opens the activity's attachment picker bottom sheet when all three are granted.
 */
package app.tracing.create.handlers;

import android.Manifest;
import android.view.View;

import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;

import java.util.List;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final CreateTracingActivity activity;

    public StoragePermissionClickListener(CreateTracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The request is built afresh on every click, so the permission state is checked again
        // each time the button is pressed.
        com.hjq.permissions.XXPermissions permissionRequest = com.hjq.permissions.XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                // The attach picker sheet is shown only when every requested permission was granted;
                // a partial grant shows nothing.
                if (allGranted) {
                    activity.getPickerBottomSheet().show();
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean neverAskAgain) {
                // A permanent denial sends the user to the permission settings screen for the
                // denied permissions; an ordinary denial gets no response here.
                if (neverAskAgain) {
                    com.hjq.permissions.XXPermissions.startPermissionActivity(activity, deniedList);
                }
            }
        });
    }
}
