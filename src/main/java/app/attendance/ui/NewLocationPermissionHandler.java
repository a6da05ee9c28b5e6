/*
 * Handles a location-permission result for an attendance action and, on a full grant, fetches a
 * single location through AppLocationProvider. The callback ends the button's loading state on the
 * UI thread and pushes the coordinates and fix time to the presenter. It also stores the time,
 * address and accuracy on the fragment and reloads the attendance month for the start and end
 * values. Errors while starting the request are reported to Crashlytics and shown to the user. A
 * permanent denial opens the system permission screen.
 */
package app.attendance.ui;

import android.location.Location;

import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.List;

import app.util.AppLocationProvider;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import kotlin.jvm.internal.Intrinsics;

public final class NewLocationPermissionHandler implements OnPermissionCallback {
    public final AttendanceFragment fragment;
    public final ButtonLoading loading;
    /**
     * The start and end values are kept as strings and parsed to integers only when the location
     * arrives in the callback.
     */
    public final String startTime;
    public final String endTime;

    public NewLocationPermissionHandler(AttendanceFragment fragment,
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
                AppLocationProvider locationHelper = new AppLocationProvider();
                AppLocationProvider.LocationCallBack locationCallBack = new AppLocationProvider.LocationCallBack() {
                    public void onLocation(Location location, String address) {
                        // The loading state is reset before the location is checked, so the button
                        // stops spinning even when a null location then aborts the callback.
                        fragment.getBaseActivity2().runOnUiThread((Runnable)(new NewLoadingResetRunnable(0, NewLocationPermissionHandler.this)));
                        AttendancePresenter presenter = fragment.getPresenter();
                        if(location == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            presenter.updateLocation(location.getLatitude(), location.getLongitude(), location.getTime());
                            // The fix time in epoch milliseconds goes into the field named userId,
                            // the address becomes the note, and the accuracy in metres becomes
                            // text, so 12.5 is stored as "12.5".
                            fragment.userId = location.getTime();
                            fragment.attendanceNote = address;
                            fragment.attendanceRemark = String.valueOf(location.getAccuracy());
                            fragment.getPresenter().loadAttendanceMonth(fragment.getBaseActivity2(), Integer.parseInt(startTime), Integer.parseInt(endTime));
                            fragment.getBaseActivity2().runOnUiThread((Runnable)(new NewLoadingResetRunnable(1, NewLocationPermissionHandler.this)));
                        }
                    }
                };
                // The provider may call back later, so only exceptions thrown while starting the
                // request reach the catch block below.
                locationHelper.getLocation(fragment.getBaseActivity2(), "getLocationNew", locationCallBack);
            } catch (Exception error) {
                // The crash report includes the button text, so a failure can be
                // traced to the button state.
                loading.setLoading(false);
                Exception report = new Exception("getLocationNew, statusBtn: " + loading.getText() + ", " + String.valueOf(error.getMessage()));
                com.google.firebase.ktx.Firebase crashlytics = com.google.firebase.ktx.Firebase.INSTANCE;
                com.google.firebase.crashlytics.FirebaseCrashlytics logger = d1.a.a.a.a.d(crashlytics, report, crashlytics);
                logger.log("getLocationNew, statusBtn: " + loading.getText() + ", " + String.valueOf(error.getMessage()));
                fragment.showErrorMessage(String.valueOf(error.getMessage()));
            }

        }

    }

    public void onDenied(List<String> deniedPermissions, boolean deniedAndAskAgainShown) {
        if(deniedAndAskAgainShown) {
            XXPermissions.startPermissionActivity(fragment.getBaseActivity2(), deniedPermissions);
        }

    }
}
