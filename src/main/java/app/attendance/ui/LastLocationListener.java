/*
 * Moves the fragment's map camera to the device's last known position when that lookup succeeds. A
 * null location, which the task returns when no position is known, leaves the camera where it is.
 */
package app.attendance.ui;

import android.location.Location;

import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;

public final  class LastLocationListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
    public final AttendanceFragment fragment;

    public void onSuccess(Object result) {
        Location locResult = (Location) result;
        if(locResult != null) {
            AttendanceFragment.moveMapCamera$default(this.fragment, locResult.getLatitude(), locResult.getLongitude(), false, 4);
        }

    }

    public LastLocationListener(AttendanceFragment fragment) {
        this.fragment = fragment;
    }
}
