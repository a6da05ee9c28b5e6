package id.co.fenbetec.absenku;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/**
 * A location client that reports one fixed position to every request: Play services give no
 * fix under Robolectric, so tests hand it to a screen in place of its own client.
 */
public final class FixedLocationClient extends FusedLocationProviderClient {
    private final Location location;

    public FixedLocationClient(Activity activity, Location location) {
        super(activity);
        this.location = location;
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The callback runs at once on the caller's thread, before this method returns, and the
        // looper is not used.
        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        // Nothing is pending, since every request was answered immediately.
        return Tasks.forResult(null);
    }

    @Override
    public Task<Location> getLastLocation() {
        // The same position is used for the last-known path, so a screen sees one place whichever
        // call it makes.
        return Tasks.forResult(location);
    }
}
