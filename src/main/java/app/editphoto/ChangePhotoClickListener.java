/*
 * On click, requests the read-storage, write-storage and camera permissions in one XXPermissions
 * call, and opens the activity's picker sheet only when every one is granted. When a denial is
 * permanent, the library's permission settings screen is opened for the denied permissions; an
 * ordinary denial leaves everything as it was.
 */
package app.editphoto;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;

import java.util.List;

/**
 * Asks for storage and camera access before opening the camera-or-gallery sheet for the new
 * profile photo.
 */
public final class ChangePhotoClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    @Override
    public final void onClick(View view) {
        XXPermissions helper = XXPermissions.with(activity);
        helper.permission("android.permission.READ_EXTERNAL_STORAGE");
        helper.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        helper.permission("android.permission.CAMERA");
        helper.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // A partial grant leaves the sheet closed, so the user must tap again after
                // granting the rest.
                if (allGranted) {
                    activity.getPickerBottomSheet().show();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean permanentlyDenied) {
                if (permanentlyDenied) {
                    XXPermissions.startPermissionActivity(activity, deniedPermissions);
                }
            }
        });
    }

    public ChangePhotoClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }
}
