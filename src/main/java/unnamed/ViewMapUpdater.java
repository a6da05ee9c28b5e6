/*
 * A Runnable that draws on the ViewMapActivity in target using its officeLocations list and
 * googleMap. Mode 0 clears the map and adds one building marker per location, tagged with
 * getKantorId(). Mode 1 treats the first two entries as check-in and check-out, adds a blue and a
 * red pin, then animates the camera to fit whichever of those two points parsed. A null
 * officeLocations throws in both modes, while a null googleMap only skips the drawing.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewMapUpdater implements Runnable {
  /**
   * Chooses the branch in run; values other than 0 and 1 throw a NullPointerException.
   */
  public final int mode;

  public final Object target;

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        ArrayList<ArrOfficeLocationDto> data = ((ViewMapActivity) target).officeLocations;
        // Intrinsics.throwNpe raises a NullPointerException, so officeLocations must be set before
        // this runs.
        if (data == null) {
          Intrinsics.throwNpe();
          throw null;
        } else {
          GoogleMap map = ((ViewMapActivity) target).googleMap;
          // Clearing first removes the earlier markers, so repeated runs redraw the markers
          // instead of stacking duplicates.
          if (map != null) map.clear();
          int index = 0;
          for (ArrOfficeLocationDto location : data) {
            int nextIndex = index + 1;
            // The counter only guards against wrapping past Integer.MAX_VALUE; it does not choose
            // an icon or a position.
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            // A location whose isTrue() equals the empty string gets the purple building icon. Any
            // other value, null included, gets the green one. Apart from the icon, the two
            // branches are identical.
            if (Intrinsics.areEqual(location.isTrue(), "")) {
              MarkerOptions markerOptions = new MarkerOptions();
              final MarkerOptions initializingMarkerOptions;
              String lat = location.getLat();
              Double latDouble;
              // A null coordinate falls back to 0.0, but text that is not a number throws
              // NumberFormatException, and this branch does not catch it. For example, lat "-6.2"
              // with lon null gives LatLng(-6.2, 0.0).
              if (lat != null) latDouble = Double.parseDouble(lat);
              else latDouble = null;
              final double lat1 = latDouble != null ? latDouble.doubleValue() : 0.0;
              String lon = location.getLon();
              Double lngDouble;
              if (lon != null) lngDouble = Double.parseDouble(lon);
              else lngDouble = null;
              final LatLng position;
              position = new LatLng(lat1, lngDouble != null ? lngDouble.doubleValue() : 0.0);
              // Anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate, so the
              // pin's tip marks the spot. The marker's title is the location name.
              initializingMarkerOptions = markerOptions.position(position).anchor(0.5f, 1.0f).title(location.getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_building_purple));
              GoogleMap currentMap = ((ViewMapActivity) target).googleMap;
              final Marker addMarker = currentMap != null ? currentMap.addMarker(initializingMarkerOptions) : null;
              // The marker carries getKantorId() as its tag. No marker or tag is made while
              // googleMap is null.
              if (addMarker != null) addMarker.setTag(location.getKantorId());
            } else {
              MarkerOptions markerOptions = new MarkerOptions();
              final MarkerOptions initializingMarkerOptions;
              String lat = location.getLat();
              Double latDouble;
              if (lat != null) latDouble = Double.parseDouble(lat);
              else latDouble = null;
              final double lat1 = latDouble != null ? latDouble.doubleValue() : 0.0;
              String lon = location.getLon();
              Double lngDouble;
              if (lon != null) lngDouble = Double.parseDouble(lon);
              else lngDouble = null;
              final LatLng position;
              position = new LatLng(lat1, lngDouble != null ? lngDouble.doubleValue() : 0.0);
              initializingMarkerOptions = markerOptions.position(position).anchor(0.5f, 1.0f).title(location.getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_building_green));
              GoogleMap currentMap = ((ViewMapActivity) target).googleMap;
              final Marker addMarker = currentMap != null ? currentMap.addMarker(initializingMarkerOptions) : null;
              if (addMarker != null) addMarker.setTag(location.getKantorId());
            }
            index = nextIndex;
          }
        }
        break;
      }
      case 1: {
        ArrayList<ArrOfficeLocationDto> data = ((ViewMapActivity) target).officeLocations;
        if (data != null) {
          final ArrayList<ArrOfficeLocationDto> locations = data;
          try {
            MarkerOptions markerOptions = new MarkerOptions();
            final MarkerOptions initializingMarkerOptions;
            // Entry 0 is taken as the check-in point. A null coordinate becomes 0.0 as in mode 0,
            // and text that will not parse drops only this marker through the
            // NumberFormatException catch.
            String lat = locations.get(0).getLat();
            Double latDouble;
            if (lat != null) latDouble = Double.parseDouble(lat);
            else latDouble = null;
            final double lat1 = latDouble != null ? latDouble.doubleValue() : 0.0;
            String lon = locations.get(0).getLon();
            Double lngDouble;
            if (lon != null) lngDouble = Double.parseDouble(lon);
            else lngDouble = null;
            final LatLng position;
            position = new LatLng(lat1, lngDouble != null ? lngDouble.doubleValue() : 0.0);
            initializingMarkerOptions = markerOptions.position(position).anchor(0.5f, 1.0f).title("Check In").icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin_blue));
            GoogleMap map = ((ViewMapActivity) target).googleMap;
            final Marker addMarker = map != null ? map.addMarker(initializingMarkerOptions) : null;
            if (addMarker != null) {
              final Marker checkInMarker = addMarker;
              // The string tags "check in" and "check out" set these pins apart from office
              // markers, whose tags are ids.
              checkInMarker.setTag("check in");
            }
          } catch(NumberFormatException e) {
          };
          try {
            MarkerOptions markerOptions = new MarkerOptions();
            final MarkerOptions initializingMarkerOptions;
            // Entry 1 is the check-out point, drawn with a red pin under the same parsing rules.
            String lat = locations.get(1).getLat();
            Double latDouble;
            if (lat != null) latDouble = Double.parseDouble(lat);
            else latDouble = null;
            final double lat1 = latDouble != null ? latDouble.doubleValue() : 0.0;
            String lon = locations.get(1).getLon();
            Double lngDouble;
            if (lon != null) lngDouble = Double.parseDouble(lon);
            else lngDouble = null;
            final LatLng position;
            position = new LatLng(lat1, lngDouble != null ? lngDouble.doubleValue() : 0.0);
            initializingMarkerOptions = markerOptions.position(position).anchor(0.5f, 1.0f).title("Check Out").icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin_red));
            GoogleMap map = ((ViewMapActivity) target).googleMap;
            final Marker addMarker = map != null ? map.addMarker(initializingMarkerOptions) : null;
            if (addMarker != null) {
              final Marker checkOutMarker = addMarker;
              checkOutMarker.setTag("check out");
            }
          } catch(NumberFormatException e) {
          };
          // Unlike the markers, the camera points skip a null coordinate instead of using 0.0.
          // This way a missing value does not stretch the bounds toward latitude or longitude
          // zero.
          ArrayList points = new ArrayList();
          try {
            final LatLng pos1;
            String lat = locations.get(0).getLat();
            final Number lat1;
            if (lat != null) lat1 = Double.parseDouble(lat);
            else lat1 = null;
            String lon = locations.get(0).getLon();
            final Number lon1;
            if (lon != null) lon1 = Double.parseDouble(lon);
            else lon1 = null;
            LatLng latLng;
            // A LatLng is built only when both lat and lon parsed; otherwise nothing is added for
            // this entry.
            if (lat1 != null) {
              double lat2 = lat1.doubleValue();
              LatLng latLng1;
              if (lon1 != null) {
                double lon2 = lon1.doubleValue();
                latLng1 = new LatLng(lat2, lon2);
              }
              else {
                latLng1 = null;
              }
              if (latLng1 != null) {
                latLng = latLng1;
              }
              else {
                latLng = null;
              }
            }
            else {
              latLng = null;
            }
            LatLng latLng1 = latLng;
            if (latLng1 != null) pos1 = latLng1;
            else pos1 = null;
            if (pos1 != null) points.add(pos1);
          } catch(Exception ex) {
            // Any failure here, including a missing list entry, is swallowed and only leaves this
            // point out of the bounds.
            String.valueOf(ex.getMessage());
          };
          try {
            final LatLng pos2;
            String lat = locations.get(1).getLat();
            final Number lat1;
            if (lat != null) lat1 = Double.parseDouble(lat);
            else lat1 = null;
            String lon = locations.get(1).getLon();
            final Number lon1;
            if (lon != null) lon1 = Double.parseDouble(lon);
            else lon1 = null;
            LatLng latLng;
            if (lat1 != null) {
              double lat2 = lat1.doubleValue();
              LatLng latLng1;
              if (lon1 != null) {
                double lon2 = lon1.doubleValue();
                latLng1 = new LatLng(lat2, lon2);
              }
              else {
                latLng1 = null;
              }
              if (latLng1 != null) {
                latLng = latLng1;
              }
              else {
                latLng = null;
              }
            }
            else {
              latLng = null;
            }
            LatLng latLng1 = latLng;
            if (latLng1 != null) pos2 = latLng1;
            else pos2 = null;
            if (pos2 != null) points.add(pos2);
          } catch(Exception ex) {
            // As for the first point, a failure only leaves the check-out point out of the bounds.
            String.valueOf(ex.getMessage());
          };
          try {
            // With both points, for example (-6.2, 106.8) and (-6.3, 106.9), the bounds run from
            // (-6.3, 106.8) to (-6.2, 106.9). With one point, the bounds shrink to that point.
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            Intrinsics.checkExpressionValueIsNotNull(boundsBuilder, "LatLngBounds.builder()");
            for (Object point : points) {
              boundsBuilder.include((LatLng) point);
            }
            // build() throws IllegalStateException when no point was included, and the catch below
            // turns that into an error message.
            LatLngBounds bounds = boundsBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(bounds, "builder.build()");
            // 50 is the padding, in pixels, kept between the bounds and the map edges.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 50);
            Intrinsics.checkExpressionValueIsNotNull(cameraUpdate, "CameraUpdateFactory.newLatLngBounds(bounds, 50)");
            GoogleMap map = ((ViewMapActivity) target).googleMap;
            // This camera update needs the map to be laid out first. Any exception from this
            // block, such as an empty bounds build, is shown to the user through showErrorMessage.
            if (map != null) map.animateCamera(cameraUpdate);
          } catch(Exception ex) {
            ((ViewMapActivity) target).showErrorMessage(String.valueOf(ex.getMessage()));
          };
        }
        else {
          // Unlike mode 0, the null check wraps the whole branch, but a null list still ends in a
          // NullPointerException.
          Intrinsics.throwNpe();
          throw null;
        }
        break;
      }
      default:
        throw null;
    }
  }

  public ViewMapUpdater(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
