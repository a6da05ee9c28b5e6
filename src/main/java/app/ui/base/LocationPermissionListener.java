/*
 * Menu item click handler that asks for fine and coarse location through XXPermissions and reports
 * whether the click was consumed from a shared flag.
 */
package app.ui.base;

import android.view.MenuItem;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Ref;

public final class LocationPermissionListener implements MenuItem.OnMenuItemClickListener {
    public final BaseActivity activity;

    public LocationPermissionListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Cleared by the callback once the location permissions are granted.
        Ref.BooleanRef consumed = new Ref.BooleanRef();
        consumed.element = true;
        XXPermissions permissionBuilder = XXPermissions.with(this.activity);
        permissionBuilder.permission("android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.permission("android.permission.ACCESS_COARSE_LOCATION");
        permissionBuilder.request(new LocationDeniedCallback(this.activity, consumed));
        // Returns the flag as it stands when request returns: true, unless the callback has
        // already run with every permission granted.
        return consumed.element;
    }
}
