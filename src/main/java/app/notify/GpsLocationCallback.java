/*
 * Location callback that retries fused location updates until it gets a fix whose accuracy is 100
 * metres or better. It then hands that fix to the GPS service's sendPresence, removes its own
 * registration and stops the service. A Ref shared with GpsLocationListener holds the registered
 * callback, so the retry and the removal reach the same instance. Each result is judged by the
 * first location in its list.
 */
package app.notify;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import id.co.fenbetec.absenku.service.GpsServices;

public final class GpsLocationCallback extends com.google.android.gms.location.LocationCallback {
    public final GpsServices $this_handleLocationCallback;
    public final com.google.android.gms.location.FusedLocationProviderClient $this_runPresenceOnMarshmallowUp;
    /**
     * Holds the callback currently registered with the client; GpsLocationListener stores this
     * instance here before registering it.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $this_with;
    public final LocationRequest $locationRequest;

    public GpsLocationCallback(GpsServices gpsServices, com.google.android.gms.location.FusedLocationProviderClient client, LocationRequest locationRequest, kotlin.jvm.internal.Ref.ObjectRef callbackRef) {
        this.$this_handleLocationCallback = gpsServices;
        this.$this_runPresenceOnMarshmallowUp = client;
        this.$locationRequest = locationRequest;
        this.$this_with = callbackRef;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locationResult, "locationResult");
        // Fails with an exception when the result carries no last location.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(locationResult.getLastLocation(), "locationResult.lastLocation");
        // First list entry is used; an empty list would throw IndexOutOfBoundsException.
        Location location = locationResult.getLocations().get(0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(location, "newLocation");
        // Example: accuracy 130 is above 100, so updates are requested again with the stored
        // request and this callback, and the method returns without sending.
        if (location.getAccuracy() > 100) {
            this.$this_runPresenceOnMarshmallowUp.requestLocationUpdates(this.$locationRequest, (com.google.android.gms.location.LocationCallback) this.$this_with.element, null);
            return;
        }
        GpsServices gpsServices = this.$this_handleLocationCallback;
        com.google.android.gms.location.FusedLocationProviderClient client = this.$this_runPresenceOnMarshmallowUp;
        int i = GpsServices.foregroundServiceId;
        gpsServices.sendPresence(location);
        // Removes the registration through the Ref element so no further results arrive after
        // presence is sent.
        client.removeLocationUpdates((com.google.android.gms.location.LocationCallback) this.$this_with.element);
        this.$this_handleLocationCallback.stopSelf();
    }
}
