package app.ui.base;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import i1.q.c.r;

import java.util.List;

/**
 * Permission callback that clears the shared flag once every requested permission is granted.
 */
public final class LocationDeniedCallback implements OnPermissionCallback {
    public final BaseActivity activity;
    public final r locationFlag;

    public LocationDeniedCallback(BaseActivity baseActivity, r flag) {
        this.activity = baseActivity;
        this.locationFlag = flag;
    }

    @Override
    public void onGranted(List<String> list, boolean all) {
        if (all) {
            this.locationFlag.o = false;
        }
    }

    @Override
    public void onDenied(List<String> list, boolean permanently) {
        // Only a permanent denial hands the denied permissions to j.c.
        if (permanently) {
            XXPermissions.startPermissionActivity(this.activity, list);
        }
    }
}
