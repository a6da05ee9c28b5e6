/*
 * Success handler for a location lookup that centres the ViewMapActivity map on the returned
 * position at zoom 16. A null location or a null googleMap leaves the camera where it is.
 */
package app.map;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.tasks.OnSuccessListener;

import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

public final class LocationSuccessListener<TResult> implements OnSuccessListener {

    public final ViewMapActivity activity;

    public LocationSuccessListener(ViewMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Location result = (Location) o;
        if (result != null) {
            Number latitude = result.getLatitude();
            Number longitude = result.getLongitude();
            if (activity.googleMap != null) {
                // moveCamera jumps straight to the position without animation; zoom 16.0 is passed
                // with the target.
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        latitude != null ? latitude.doubleValue() : 0.0,
                        longitude != null ? longitude.doubleValue() : 0.0),
                        16.0F));
            }
        }
    }
}
