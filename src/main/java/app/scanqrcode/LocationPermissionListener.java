/*
 * Runs after the QR scan asks for permissions. On a full grant it shows loading and starts
 * high-accuracy fused location updates. The first non-empty location result submits the scanned
 * data with each reported latitude and longitude through the activity's presenter, then stops the
 * updates. An empty result stops the updates and warns about GPS settings. Partial grants and
 * denials only show toasts, and a permanent denial also opens the settings screen.
 */
package app.scanqrcode;

import android.location.Location;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.util.CrashReporter;
import app.util.helpers.CommonHelpers;

import com.google.zxing.Result;
import com.hjq.permissions.XXPermissions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;

import java.util.List;

/**
 * Permission callback that, once granted, requests location updates and submits
 * the scanned QR code data together with each received location.
 */
public  final class LocationPermissionListener implements com.hjq.permissions.OnPermissionCallback {

    public final ScanQrcodeActivity activity;
    /**
     * Scanned QR result. If it is null or its text is null, locations still arrive but nothing is
     * submitted.
     */
    public final Result scanData;

    public LocationPermissionListener(ScanQrcodeActivity activity,Result scanData) {
        this.activity = activity;
        this.scanData = scanData;
    }


    @Override
    public void onGranted(List<String> permissionsGranted, boolean all) {
        if (all) {
            try {
                activity.showLoading();
                // The callback is kept in an ObjectRef so the anonymous callback can pass itself
                // to removeLocationUpdates through element.
                ObjectRef<com.google.android.gms.location.LocationCallback> locationCallback = new ObjectRef<>();
                locationCallback.element = new com.google.android.gms.location.LocationCallback();
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Updates are requested every 3000 ms and accepted as often as every 2000 ms.
                locationRequest.setInterval(3000);
                locationRequest.setFastestInterval(2000);
                locationCallback.element = new com.google.android.gms.location.LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        if (locationResult != null && !locationResult.getLocations().isEmpty()) {
                            for (Location location : locationResult.getLocations()) {
                                if(scanData!=null){
                                    if(scanData.getText()!=null) {
                                        // The list derived from the scanned text must have at
                                        // least two entries: the first goes as the access token
                                        // and the second as the presence id. Otherwise get throws
                                        // inside the callback, which runs later and outside the
                                        // try block below.
                                        List<String> dataScanned = CollectionsKt.toMutableList(MediaSessionCompat.Y(scanData.getText(), "##"));
                                        String latitude = String.valueOf(location.getLatitude());
                                        activity.presenter.submitLocation(activity,
                                                dataScanned.get(0),
                                                dataScanned.get(1),
                                                latitude,
                                                String.valueOf(location.getLongitude()));
                                    }
                                }
                                // Updates are removed after each location is handled, so only the
                                // first result to arrive is processed.
                                if (ScanQrcodeActivity.getFusedLocationClient(activity) != null) {
                                    ScanQrcodeActivity.getFusedLocationClient(activity).removeLocationUpdates(locationCallback.element);
                                }
                            }
                            // Returning skips the GPS warning that follows for empty or null
                            // results.
                            return;
                        }
                        if (ScanQrcodeActivity.getFusedLocationClient(activity) != null) {
                            ScanQrcodeActivity.getFusedLocationClient(activity).removeLocationUpdates(locationCallback.element);
                        }
                        activity.showWarningMessage("Check your gps setting!");
                    }
                };
                // A null looper makes the fused client deliver results on the calling thread's
                // looper. If the client is null here, the NPE goes to the catch.
                ScanQrcodeActivity.getFusedLocationClient(activity).requestLocationUpdates(locationRequest, locationCallback.element, null);
            } catch (Exception e) {
                // Setup failures are logged with the prefix Get Location ScanQrcodeActivity, the
                // user id or null, and the message, then shown to the user.
                CrashReporter crashReporter = new CrashReporter();
                StringBuilder builder = CommonHelpers.startBuilder("Get Location ScanQrcodeActivity: ");
                UserDto user = activity.presenter.getUser(activity);
                crashReporter.logError(e, builder
                        .append(user!=null?user.getId():null)
                        .append(", ").append(String.valueOf(e.getMessage())).toString());
                activity.showErrorMessage(String.valueOf(e.getMessage()));
            }
        } else {
            Toast.makeText(activity, "Successfully obtained partial permissions, but some permissions were not granted normally", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDenied(List<String> permissionsDenied, boolean quick) {
        // When the flag is set, the user is told the denial is permanent and sent to the settings
        // screen. Otherwise only a failure toast appears.
        if (quick) {
            Toast.makeText(activity, "Permanently denied authorization, please manually grant location or camera permissions", Toast.LENGTH_LONG).show();
            XXPermissions.startPermissionActivity(activity, permissionsDenied);
        } else {
            Toast.makeText(activity, "Failed to obtain location or camera permissions", Toast.LENGTH_LONG).show();
        }
    }
}
