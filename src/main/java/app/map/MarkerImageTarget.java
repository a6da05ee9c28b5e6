/*
 * Glide target that turns one person's profile image into a map marker. When the image loads,
 * onResourceReady draws the icon from the bitmap. When the load fails, onLoadFailed draws it from
 * icon_profile_account. Both paths render through ViewMapActivity.renderMarkerIcon with the
 * activity's viewMapProfile view, then add the marker to the activity's googleMap at the stored
 * coordinates.
 */
package app.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

public final class MarkerImageTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public final ViewMapActivity viewMapActivity;
    /**
     * The coordinates are held as strings and parsed only when the marker is built.
     */
    public final String latitude;
    public final String longitude;
    public final String title;
    public final String imageUrl;

    public MarkerImageTarget(ViewMapActivity activity, String latitude, String longitude, String title, String imageUrl) {
        super();
        this.viewMapActivity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.imageUrl = imageUrl;
    }


    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {

        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        final MarkerOptions markerOptions = new MarkerOptions();
        // A null coordinate becomes 0.0, and a non-numeric string throws NumberFormatException.
        // Anchor (0.5, 0.5) centres the icon on the point.
        MarkerOptions options = (MarkerOptions)
                markerOptions.position(new LatLng(latitude != null ? Double.parseDouble(latitude) : 0.0,
                        longitude != null ? Double.parseDouble(longitude) : 0.0))
                        .anchor(0.5F, 0.5F)
                        .title(MediaSessionCompat.U(title, " "));
        View profileView = viewMapActivity.viewMapProfile;
        // viewMapProfile is late-initialised; the marker cannot be rendered until it is set, so an
        // unset value throws.
        if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewMapProfile");
            throw null;
        }
        // Passes the loaded bitmap and no fallback drawable, so the icon is drawn from the
        // downloaded image.
        MarkerOptions iconOptions = options
                .icon(BitmapDescriptorFactory
                        .fromBitmap(ViewMapActivity.renderMarkerIcon(viewMapActivity, profileView,
                                bitmap, imageUrl, null)));
        GoogleMap map = viewMapActivity.googleMap;
        Marker marker = null;
        // If the map is not ready yet, no marker is added and the rendered icon is dropped.
        if (map != null) {
            marker = map.addMarker(iconOptions);
        }


        if (marker != null) {
            // Every marker from this target gets the same tag string, whichever load path added
            // it.
            marker.setTag("check out");
        }
    }




    @Override
    public void onLoadFailed(Drawable drawable) {
        // Same steps as onResourceReady, but with a null bitmap and the icon_profile_account
        // drawable, so a failed download still puts a marker with a default avatar on the map.
        final MarkerOptions markerOptions = new MarkerOptions();
        MarkerOptions options = (MarkerOptions)
                markerOptions.position(new LatLng(latitude != null ? Double.parseDouble(latitude) : 0.0,
                        longitude != null ? Double.parseDouble(longitude) : 0.0))
                        .anchor(0.5F, 0.5F)
                        .title(MediaSessionCompat.U(title, " "));
        View profileView = viewMapActivity.viewMapProfile;
        if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewMapProfile");
            throw null;
        }
        MarkerOptions iconOptions = options
                .icon(BitmapDescriptorFactory
                        .fromBitmap(ViewMapActivity.renderMarkerIcon(viewMapActivity, profileView,
                                null, imageUrl, R.drawable.icon_profile_account)));
        GoogleMap map = viewMapActivity.googleMap;
        Marker marker = null;
        if (map != null) {
            marker = map.addMarker(iconOptions);
        }


        if (marker != null) {
            marker.setTag("check out");
        }

    }


    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
