package app.notify;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import id.co.fenbetec.absenku.service.GpsServices;

/**
 * Callback used on Android 29 and lower. Its logic is the same as GpsLocationCallback: keep
 * requesting until accuracy is 100 metres or better.
 */
public final class FallbackLocationCallback extends d1.e.a.b.i.b {
    public final GpsServices $this_handleLocationCallback;
    public final d1.e.a.b.i.a $this_runPresenceOnMarshmallowUp;
    public final i1.q.c.u $this_with;
    public final LocationRequest $locationRequest;

    public FallbackLocationCallback(GpsServices gpsServices, d1.e.a.b.i.a client, LocationRequest locationRequest, i1.q.c.u callbackRef) {
        this.$this_handleLocationCallback = gpsServices;
        this.$this_runPresenceOnMarshmallowUp = client;
        this.$locationRequest = locationRequest;
        this.$this_with = callbackRef;
    }

    @Override
    public void b(LocationResult locationResult) {
        i1.q.c.i.f(locationResult, "locationResult");
        i1.q.c.i.b(locationResult.Y0(), "locationResult.lastLocation");
        // Only the first location is examined. An empty list throws here.
        Location location = locationResult.o.get(0);
        i1.q.c.i.b(location, "newLocation");
        // A coarse fix re-registers the same callback and request, and nothing is sent.
        if (location.getAccuracy() > 100) {
            this.$this_runPresenceOnMarshmallowUp.g(this.$locationRequest, (d1.e.a.b.i.b) this.$this_with.o, null);
            return;
        }
        GpsServices gpsServices = this.$this_handleLocationCallback;
        d1.e.a.b.i.a client = this.$this_runPresenceOnMarshmallowUp;
        int i = GpsServices.foregroundServiceId;
        // Presence is sent before update removal and service stop; the service must not be stopped
        // before the send starts.
        gpsServices.sendPresence(location);
        client.f((d1.e.a.b.i.b) this.$this_with.o);
        this.$this_handleLocationCallback.stopSelf();
    }
}
