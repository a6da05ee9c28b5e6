/*
 * Handles a location-permission result through repeated fused location updates instead of a single
 * lookup, treating the first batch it receives as the attendance position. A non-empty batch is
 * pushed to the presenter and stored on the fragment, the attendance month is reloaded, and
 * updates are removed. An empty or null result also removes updates, then resets the button and
 * warns about GPS. A partial grant, a denial and a permanent denial each show a toast, and a
 * permanent denial also opens the system permission screen.
 */
package app.attendance.ui;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.Iterator;
import java.util.List;

import app.util.CrashReporter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public final class OldLocationPermissionHandler implements OnPermissionCallback {
    public final AttendanceFragment fragment;
    public final ButtonLoading loading;
    public final String startTime;
    public final String endTime;

    public OldLocationPermissionHandler(AttendanceFragment fragment,
                                        ButtonLoading loading,
                                        String startTime,
                                        String endTime) {
        super();
        this.fragment = fragment;
        this.loading = loading;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void onGranted(List<String> permissionsGranted, boolean completelyGranted) {
        if(completelyGranted) {
            try {
                // The holder lets the callback refer to itself when it removes updates. It starts
                // with a placeholder and is pointed at the real callback before the request is
                // made, so removal targets the registered callback.
                final ObjectRef state = new ObjectRef();
                state.element = new com.google.android.gms.location.LocationCallback();
                LocationRequest locationRequest = new LocationRequest();
                // Updates are requested every 3 seconds and accepted no faster than every 2
                // seconds, and the numeric priority is passed as it is.
                locationRequest.setPriority(100);
                locationRequest.setInterval(3000L);
                locationRequest.setFastestInterval(2000L);
                com.google.android.gms.location.LocationCallback locationCallback = new com.google.android.gms.location.LocationCallback() {
                    public void onLocationResult(LocationResult locationResult) {
                        if(locationResult != null && !locationResult.getLocations().isEmpty()) {
                            Iterator<Location> iterator = locationResult.getLocations().iterator();

                            // Every location in the batch is handled in turn, so a batch of two
                            // updates the presenter and reloads the month twice, and the last one
                            // is left in the fragment fields.
                            while(iterator.hasNext()) {
                                Location l = iterator.next();
                                fragment.getBaseActivity2().runOnUiThread((Runnable)(new OldLoadingResetRunnable(0, OldLocationPermissionHandler.this)));
                                AttendancePresenter presenter = fragment.getPresenter();
                                if(l == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                presenter.updateLocation(l.getLatitude(), l.getLongitude(), l.getTime());
                                fragment.userId = l.getTime();
                                // This path stores the fixed note "2", where the single-lookup
                                // flow stores the address.
                                fragment.attendanceNote = "2";
                                fragment.attendanceRemark = String.valueOf(l.getAccuracy());
                                fragment.getPresenter().loadAttendanceMonth(fragment.getBaseActivity2(), Integer.parseInt(startTime), Integer.parseInt(endTime));
                                fragment.getBaseActivity2().runOnUiThread((Runnable)(new OldLoadingResetRunnable(1, OldLocationPermissionHandler.this)));
                                // stop further updates once a location has been handled
                                if(AttendanceFragment.getFusedLocationClient(fragment) != null) {
                                    AttendanceFragment.getFusedLocationClient(fragment).removeLocationUpdates((com.google.android.gms.location.LocationCallback)state.element);
                                }
                            }

                            // Returning here skips the empty-result branch below, so the GPS
                            // warning appears only when no location came back.
                            return;
                        }

                        if(AttendanceFragment.getFusedLocationClient(fragment) != null) {
                            AttendanceFragment.getFusedLocationClient(fragment).removeLocationUpdates((com.google.android.gms.location.LocationCallback)state.element);
                        }

                        fragment.getBaseActivity2().runOnUiThread((Runnable)(new OldLoadingResetRunnable(2, OldLocationPermissionHandler.this)));
                        fragment.showWarningMessage("Chek your gps setting or open mini map!");
                    }
                };
                state.element = locationCallback;
                // A null looper makes the library deliver callbacks on the calling thread's
                // looper.
                AttendanceFragment.getFusedLocationClient(fragment).requestLocationUpdates(locationRequest, (com.google.android.gms.location.LocationCallback)state.element, null);
            } catch (Exception error) {
                // A setup failure resets the button, logs the error under a getLocationOld message
                // and shows the raw message to the user.
                loading.setLoading(false);
                (new CrashReporter()).logError(error, "getLocationOld: " + String.valueOf(error.getMessage()));
                fragment.showErrorMessage(String.valueOf(error.getMessage()));
            }
        } else {
            // This branch runs when only some permissions were granted, and no location is
            // requested.
            Toast.makeText(fragment.getBaseActivity2(), (CharSequence)"Successfully obtained partial permissions, but some permissions were not granted normally", Toast.LENGTH_LONG).show();
        }

    }

    public void onDenied(List<String> deniedPermissions, boolean deniedAndAskAgainShown) {
        if(deniedAndAskAgainShown) {
            Toast.makeText(fragment.getBaseActivity2(), (CharSequence)"Permanently denied authorization, please manually grant location or camera permissions", Toast.LENGTH_LONG).show();
            XXPermissions.startPermissionActivity(fragment.getBaseActivity2(), deniedPermissions);
            return;
        }

        // A plain denial shows a toast without opening the settings screen.
        Toast.makeText(
                fragment.getBaseActivity2(),
                (CharSequence)"Failed to obtain location or camera permissions",
                Toast.LENGTH_LONG
        ).show();
    }
}
