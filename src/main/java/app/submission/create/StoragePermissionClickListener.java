/*
 * On a click, requests the read storage, write storage and camera permissions together through
 * XXPermissions. The picker bottom sheet opens only when the callback reports that all of them
 * were granted. If the denial is reported as permanent, the app's permission settings screen is
 * opened with the denied list instead.
 */
package app.submission.create;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;

import java.util.List;

/**
 * Listener yang meminta izin storage dan kamera, lalu menampilkan
 * pilihan file jika semua izin diberikan.
 */
public final class StoragePermissionClickListener implements View.OnClickListener {

    public final CreateSubmissionActivity activity;

    public StoragePermissionClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateSubmissionActivity this_ = this.activity;
        XXPermissions permissionBuilder = XXPermissions.with(this_);
        permissionBuilder.permission("android.permission.READ_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.CAMERA");

        permissionBuilder.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean b) {
                // A partial grant arrives with the flag false, so the sheet stays closed until
                // every requested permission is granted.
                if (b) activity.getPickerBottomSheet().show();
            }

            @Override
            public void onDenied(List<String> list, boolean b) {
                // If the flag is false nothing happens here, and a later click asks again.
                if (b) XXPermissions.startPermissionActivity(activity, list);
            }
        });
    }
}
