/*
 * Location callback that keeps asking the fused client for updates until it receives a fix with
 * accuracy of 100 metres or better. It then sends that fix as presence through the GPS service,
 * unregisters itself and stops the service. The shared Ref holds the callback instance registered
 * with the client, so the retry and the removal both act on the same registration. Only the first
 * entry of each result's location list is used.
 */
package app.notify;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import id.co.fenbetec.absenku.service.GpsServices;

public final class FallbackLocationCallback extends com.google.android.gms.location.LocationCallback {
    public final GpsServices $this_handleLocationCallback;
    public final com.google.android.gms.location.FusedLocationProviderClient $this_runPresenceOnMarshmallowUp;
    /**
     * Holder whose element is the LocationCallback registered with the client; GpsLocationListener
     * puts this instance into it before registering.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $this_with;
    public final LocationRequest $locationRequest;

    public FallbackLocationCallback(GpsServices gpsServices, com.google.android.gms.location.FusedLocationProviderClient client, LocationRequest locationRequest, kotlin.jvm.internal.Ref.ObjectRef callbackRef) {
        this.$this_handleLocationCallback = gpsServices;
        this.$this_runPresenceOnMarshmallowUp = client;
        this.$locationRequest = locationRequest;
        this.$this_with = callbackRef;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locationResult, "locationResult");
        // Throws if the result has no last location, before the list is read.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(locationResult.getLastLocation(), "locationResult.lastLocation");
        // Takes the first location in the list; an empty list throws IndexOutOfBoundsException.
        Location location = locationResult.getLocations().get(0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(location, "newLocation");
        // Example: accuracy 150 exceeds 100, so the same request and callback are registered again
        // and nothing is sent; accuracy 40 falls through to sendPresence.
        if (location.getAccuracy() > 100) {
            this.$this_runPresenceOnMarshmallowUp.requestLocationUpdates(this.$locationRequest, (com.google.android.gms.location.LocationCallback) this.$this_with.element, null);
            return;
        }
        GpsServices gpsServices = this.$this_handleLocationCallback;
        com.google.android.gms.location.FusedLocationProviderClient client = this.$this_runPresenceOnMarshmallowUp;
        int i = GpsServices.foregroundServiceId;
        gpsServices.sendPresence(location);
        // Unregisters the callback held in the Ref, which is the one that delivered this result.
        client.removeLocationUpdates((com.google.android.gms.location.LocationCallback) this.$this_with.element);
        this.$this_handleLocationCallback.stopSelf();
    }
}
