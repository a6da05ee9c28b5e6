/*
 * Finds a device location through the platform LocationManager and reports it to a
 * LocationCallBack together with a provider code. getLocation checks which of the GPS and network
 * providers are enabled, then uses their last known fixes, preferring the more accurate one. Only
 * if neither has a cached fix does it register locationListener for live updates. The listener
 * removes itself on its first fix and forwards it with lastProvider, so it relies on the callback
 * and lastProvider left by the latest getLocation call.
 */
package app.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class AppLocationProvider {
    /**
     * Fetched from the first context passed to getLocation and reused afterwards.
     */
    public LocationManager locationManager;
    /**
     * Both flags keep their previous value when isProviderEnabled throws, since the catch only
     * logs; on a fresh instance that value is false.
     */
    public boolean gpsEnabled;
    public boolean networkEnabled;
    public LocationCallBack callBack;
    // "1" = GPS provider, "2" = network provider
    public String lastProvider;
    public LocationListener locationListener;

    /**
     * Always returns true; the location arrives through callBack, either inside this call for a
     * cached fix or later from locationListener. If neither provider is enabled, callBack is never
     * called. source only labels crash-log messages.
     */
    public final boolean getLocation(Context context, String source, LocationCallBack callBack) {
        this.callBack = callBack;
        if (this.locationManager == null) {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            new CrashReporter().logError(e,
                    "AppLocationProvider-getLocation-gpsEnabled: " + source + ", " + e.getMessage());
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            new CrashReporter().logError(e,
                    "AppLocationProvider-getLocation-networkEnabled: " + source + ", " + e.getMessage());
        }
        Criteria criteria = new Criteria();
        Location gpsLocation;
        if (gpsEnabled) {
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else {
            gpsLocation = null;
        }
        Location networkLocation;
        if (networkEnabled) {
            networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else {
            networkLocation = null;
        }
        if (gpsLocation != null && networkLocation != null) {
            // A larger accuracy value means a wider radius, so the more accurate fix is chosen
            // here: network at 10 m wins over GPS at 30 m.
            if (gpsLocation.getAccuracy() < networkLocation.getAccuracy()) {
                lastProvider = "1";
                this.callBack.onLocation(gpsLocation, "1");
            } else {
                lastProvider = "2";
                this.callBack.onLocation(networkLocation, "2");
            }
        } else if (gpsLocation != null) {
            lastProvider = "1";
            this.callBack.onLocation(gpsLocation, "1");
        } else if (networkLocation != null) {
            lastProvider = "2";
            this.callBack.onLocation(networkLocation, "2");
        } else {
            // no cached location: ask the enabled providers for a fresh one
            if (gpsEnabled) {
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                lastProvider = "1";
                // Updates are requested every 5000 ms with no minimum distance.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0.0F, locationListener);
            }
            // With both providers enabled, the same listener is registered with each and
            // lastProvider ends as "2" even if the GPS fix arrives first. The first fix to arrive
            // removes the listener from both.
            if (networkEnabled) {
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                lastProvider = "2";
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000L, 0.0F, locationListener);
            }
        }
        return true;
    }

    public AppLocationProvider() {
        this.lastProvider = "2";
        this.locationListener =
                new LocationListener() {
                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }

                    @Override
                    public void onLocationChanged(Location location) {
                        // Removing first makes the listener one-shot: a single fresh fix is
                        // delivered per request, then all its registrations end.
                        AppLocationProvider.this.locationManager.removeUpdates(this);
                        AppLocationProvider.this.callBack.onLocation(location, AppLocationProvider.this.lastProvider);
                    }
                };
    }

    /**
     * provider is "1" for GPS or "2" for network, as set by getLocation.
     */
    public interface LocationCallBack {
        void onLocation(Location location, String provider);
    }
}
