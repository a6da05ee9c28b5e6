/*
 * Permission callback that, once every requested permission is granted, sets the shared flag to
 * whether the last known GPS location came from a mock provider. A permanent denial passes the
 * denied list to XXPermissions.startPermissionActivity.
 */
package app.ui.base;

import android.location.Location;
import android.location.LocationManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class MockLocationCallback implements OnPermissionCallback {
    public final BaseActivity activity;
    public final Ref.BooleanRef locationFlag;
    public final LocationManager locationManager;

    public MockLocationCallback(BaseActivity baseActivity, Ref.BooleanRef flag, LocationManager manager) {
        this.activity = baseActivity;
        this.locationFlag = flag;
        this.locationManager = manager;
    }

    // Records whether the last GPS fix comes from a mock provider.
    @Override
    public void onGranted(List<String> list, boolean all) {
        // A partial grant leaves the flag untouched.
        if (all) {
            Ref.BooleanRef flag = this.locationFlag;
            LocationManager manager = this.locationManager;
            boolean isMock = true;
            Location lastKnownLocation;
            // The flag ends false when there is no location manager, no cached gps fix, or a fix
            // that is not marked as mock.
            if (manager == null || (lastKnownLocation = manager.getLastKnownLocation("gps")) == null
                    || !lastKnownLocation.isFromMockProvider()) {
                isMock = false;
            }
            flag.element = isMock;
        }
    }

    @Override
    public void onDenied(List<String> list, boolean permanently) {
        if (permanently) {
            XXPermissions.startPermissionActivity(this.activity, list);
        }
    }
}
