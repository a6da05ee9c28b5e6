/*
 * Stateless singleton for the map's my-location button; returning true consumes the click, so the
 * map skips its default camera move.
 */
package app.attendance.ui;

import com.google.android.gms.maps.GoogleMap;

public final  class MyLocationClickListener implements GoogleMap.OnMyLocationButtonClickListener {
        public final boolean onMyLocationButtonClick() {
            return true;
        }

        public static final MyLocationClickListener INSTANCE = new MyLocationClickListener();
}
