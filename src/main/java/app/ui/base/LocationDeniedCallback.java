/*
 * Permission callback that sets the shared flag to false only when every requested permission is
 * granted. A permanent denial passes the denied list to XXPermissions.startPermissionActivity, and
 * a non-permanent one does nothing.
 */
package app.ui.base;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class LocationDeniedCallback implements OnPermissionCallback {
    public final BaseActivity activity;
    public final Ref.BooleanRef locationFlag;

    public LocationDeniedCallback(BaseActivity baseActivity, Ref.BooleanRef flag) {
        this.activity = baseActivity;
        this.locationFlag = flag;
    }

    @Override
    public void onGranted(List<String> list, boolean all) {
        // A partial grant leaves the flag unchanged.
        if (all) {
            this.locationFlag.element = false;
        }
    }

    @Override
    public void onDenied(List<String> list, boolean permanently) {
        if (permanently) {
            XXPermissions.startPermissionActivity(this.activity, list);
        }
    }
}
