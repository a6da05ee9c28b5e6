/*
 * Handles the answer to the runtime permission request for a check-in on an AttendanceFragment,
 * using the fragment and its ButtonLoading. When every permission is granted, it starts a location
 * request through a static AttendanceFragment helper, shows the mock-location message, or stops
 * the loading state and opens the app's settings page. Partial grants and denials only show
 * toasts. AttendanceCheckOutPermissionCallback differs from this class only in the first string it
 * passes to the location helpers.
 */
package app.attendance.ui;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.List;

public final class AttendanceCheckInPermissionCallback implements com.hjq.permissions.OnPermissionCallback {
    public final AttendanceFragment fragment;
    public final ButtonLoading loading;

    @Override
    public void onGranted(List<String> permissionNames, boolean isAll) {
        if (isAll) {
            if (fragment.isOnline()) {
                if (!fragment.checkLocationPermission()) {

                    UserDto user = fragment.getPresenter().getUser(fragment.getBaseActivity());
                    // A null user makes the left side null, and areEqual never matches null with
                    // the literal, so a missing user takes the requestLocationWithoutGetLocation
                    // branch.
                    if (Intrinsics.areEqual(user != null ? user.getGetLocation() : null, "")) {
                        // The first argument here is "0", where the check-out callback passes "1".
                        // The second argument is "1" in both.
                        AttendanceFragment.requestLocationWithGetLocation(fragment, loading, "0", "1");
                    } else {
                        AttendanceFragment.requestLocationWithoutGetLocation(fragment, loading, "0", "1");
                    }

                } else {
                    fragment.showMessage(fragment.getString(R.string.label_you_are_using_mock_location), true);
                }
            } else {
                loading.setLoading(false);
                fragment.openPackageSettings(fragment.getBaseActivity().getPackageName());
            }
            return;
        }
        // Reached only when isAll is false. No location request is started.
        Toast.makeText(fragment.getBaseActivity(), "Successfully obtained partial permissions, but some permissions were not granted normally", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDenied(List<String> permissionNames, boolean isNeverAsked) {
        // A permanent denial sends the user to the permission settings screen for the denied
        // names. Any other denial only shows a toast.
        if (isNeverAsked) {
            Toast.makeText(fragment.getBaseActivity(), "Permanently denied authorization, please manually grant location, camera and storage permissions", Toast.LENGTH_LONG).show();
            com.hjq.permissions.XXPermissions.startPermissionActivity(fragment.getBaseActivity(), permissionNames);
            return;
        }
        Toast.makeText(fragment.getBaseActivity(), "Failed to obtain location, camera and storage permissions", Toast.LENGTH_LONG).show();
    }

    public AttendanceCheckInPermissionCallback(AttendanceFragment fragment, ButtonLoading loading) {
        this.fragment = fragment;
        this.loading = loading;
    }
}
