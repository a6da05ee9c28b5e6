/*
 * Redraws the fragment's map whenever its MotionLayout finishes a transition, according to the
 * state the layout ended in. Reaching the end state turns on the my-location layer, clears the map
 * and asks the fused location client for the last known position. When that position arrives on
 * the main thread, the camera is centred on it, a circle of the user's radius is drawn around it,
 * and one marker is placed per office location. Any other end state turns the layer off and clears
 * the map. The map, presenter and office list are read from the fragment each time, so the
 * listener uses whatever they hold when the transition ends.
 */
package app.attendance.ui;

import android.location.Location;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class MapTransitionListener implements MotionLayout.TransitionListener{
    public final AttendanceFragment fragment;

    public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
    }

    public void onTransitionStarted(MotionLayout layout, int startId, int endId) {
    }

    public void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
    }

    public void onTransitionCompleted(MotionLayout motionLayout, int endState) {
        // The my-location layer follows the end state: it is enabled only when the layout exists
        // and the transition stopped at its end constraint set, and disabled otherwise, for
        // example after a drag back to the start.
        if(this.fragment.googleMap != null) {
            MotionLayout layout = (MotionLayout) this.fragment._$_findCachedViewById(R.id.motionLayout);
            GoogleMap map = this.fragment.googleMap;
            if (map != null) {
                map.setMyLocationEnabled(
                        layout != null && endState == layout.getEndState());
            }
        }

        MotionLayout transitionLayout = (MotionLayout) this.fragment._$_findCachedViewById(R.id.motionLayout);
        if (transitionLayout != null && endState == transitionLayout.getEndState()) {
            GoogleMap currentMap = this.fragment.googleMap;
            if (currentMap != null) {
                // Clearing first removes the previous circle and markers, so repeated transitions
                // to the end state do not stack drawings on top of each other.
                currentMap.clear();
            }

            // The last known location can be null. In that case the callback skips the camera move
            // and the circle but still draws the office markers.
            com.google.android.gms.tasks.Task<Location> lastLocationTask = AttendanceFragment.getFusedLocationClient(this.fragment).getLastLocation();
            com.google.android.gms.tasks.OnSuccessListener successListener = new com.google.android.gms.tasks.OnSuccessListener() {
                public void onSuccess(Object result) {
                    Location locResult = (Location) result;
                    if (locResult != null) {
                        AttendanceFragment.moveMapCamera$default(fragment, locResult.getLatitude(), locResult.getLongitude(), false, 4);
                        AttendanceFragment owner = fragment;
                        LatLng point = new LatLng(locResult.getLatitude(), locResult.getLongitude());
                        Intrinsics.checkParameterIsNotNull(point, "point");
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.center(point);
                        // The presenter must already be initialised. If it is null, an
                        // uninitialised-property exception aborts the callback before any marker
                        // is drawn.
                        AttendancePresenter presenter = owner.presenter;
                        UserDto user;
                        if (presenter != null) {
                            user = presenter.getUser(owner.getBaseActivity2());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }

                        if (user != null) {
                            String radius = user.getRadius();
                            if (radius != null) {
                                // The radius comes from the user profile as a string, so "150"
                                // becomes 150.0. A missing user or radius leaves the CircleOptions
                                // default radius, and a non-numeric string throws
                                // NumberFormatException.
                                circleOptions.radius(Double.parseDouble(radius));
                            }
                        }

                        // The outline colour, fill colour and stroke width are fixed values set
                        // after the radius, and the circle is added only while the map exists.
                        circleOptions.strokeColor(-16777216);
                        circleOptions.fillColor(822018048);
                        circleOptions.strokeWidth(2.0F);
                        GoogleMap map = owner.googleMap;
                        if (map != null) {
                            map.addCircle(circleOptions);
                        }
                    }

                    ArrayList<ArrOfficeLocationDto> officeLocations = fragment.officeLocations;
                    if (officeLocations != null) {
                        CollectionsKt.toMutableList(officeLocations);
                        Iterable<ArrOfficeLocationDto> locations = fragment.officeLocations;
                        if (locations == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The running index serves only to detect int overflow and does not affect
                        // where the markers go.
                        int index = 0;
                        Iterator<ArrOfficeLocationDto> iterator = locations.iterator();

                        while(iterator.hasNext()) {
                            Object item = iterator.next();
                            int current = index++;
                            if (current < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            ArrOfficeLocationDto loc = (ArrOfficeLocationDto) item;
                            MarkerOptions markerOptions = new MarkerOptions();
                            String coordinate = loc.getLat();
                            Double parsed = null;
                            double value;
                            // A missing latitude or longitude falls back to 0.0, so an office
                            // without coordinates still gets a marker at 0,0 rather than being
                            // skipped, while a malformed string throws NumberFormatException.
                            if (coordinate != null) {
                                parsed = Double.parseDouble(coordinate);
                            }

                            if (parsed != null) {
                                value = parsed.doubleValue();
                            } else {
                                value = 0.0D;
                            }

                            double latitude = value;
                            parsed = null;
                            coordinate = loc.getLon();
                            if (coordinate != null) {
                                parsed = Double.parseDouble(coordinate);
                            }

                            if (parsed != null) {
                                value = parsed.doubleValue();
                            } else {
                                value = 0.0D;
                            }

                            // An anchor of (0.5, 1.0) puts the bottom centre of the building icon
                            // on the coordinate. The office name becomes the marker title.
                            MarkerOptions marker = markerOptions.position(new LatLng(latitude, value)).anchor(0.5F, 1.0F).title(loc.getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_building_purple));
                            Marker addedMarker;
                            GoogleMap map = fragment.googleMap;
                            if (map != null) {
                                addedMarker = map.addMarker(marker);
                            } else {
                                addedMarker = null;
                            }

                            if (addedMarker != null) {
                                // The office id is stored as the marker tag, so the office can be
                                // recovered from the Marker object itself.
                                addedMarker.setTag(loc.getKantorId());
                            }
                        }

                    }
                }
            };
            Objects.requireNonNull(lastLocationTask);
            // The listener runs on the main-thread executor because map drawing has to happen on
            // that thread.
            lastLocationTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, successListener);
            GoogleMap map = this.fragment.googleMap;
            if (map != null) {
                // The same stateless singleton is set on each transition to the end state.
                map.setOnMyLocationButtonClickListener(MyLocationClickListener.INSTANCE);
            }
        } else {
            GoogleMap map = this.fragment.googleMap;
            if (map != null) {
                // Leaving the end state drops the circle and all office markers.
                map.clear();
            }
        }
    }

    public MapTransitionListener(AttendanceFragment fragment) {
        this.fragment = fragment;
    }
}
