/*
 * On a click, asks at runtime for storage read/write and camera permissions through XXPermissions.
 * The activity's picker bottom sheet opens only when every one of them is granted.
 */
package app.galvero.listener;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;

import java.util.List;

public final class PermissionRequestClickListener implements View.OnClickListener {

    public final GalveRoActivity activity;

    public PermissionRequestClickListener(GalveRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        XXPermissions builder = XXPermissions.with(activity);
        builder.permission("android.permission.READ_EXTERNAL_STORAGE");
        builder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.permission("android.permission.CAMERA");
        builder.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean isPermissionAllowed) {
                // The flag is true only when all requested permissions were granted. A partial
                // grant leaves the sheet closed.
                if (isPermissionAllowed) {
                    activity.getPickerBottomSheet().show();
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isPermissionAllowed) {
                // Here the flag marks a permanent denial. In that case the user is sent to the
                // system settings page to grant the listed permissions by hand.
                if (isPermissionAllowed) {
                    XXPermissions.startPermissionActivity(activity, list);
                }
            }
        });
    }
}
