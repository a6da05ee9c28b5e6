/*
 * Opens the office-location map from the manual attendance screen once location permission is
 * granted. A click asks Dexter for fine and coarse location together. When the user answers, the
 * listener starts ViewMapActivity with the activity's office locations, but only if every
 * requested permission was granted.
 */
package app.ui.attendance.submit;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

import app.util.MenuType;

import java.util.ArrayList;
import java.util.List;

public final class ViewMapPermissionClickListener implements View.OnClickListener {
    public final AttendanceManualActivity activity;

    public ViewMapPermissionClickListener(AttendanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // check() starts the request, and the result arrives later in onPermissionsChecked.
        Dexter.withActivity(this.activity).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                if (token != null) {
                    // Continuing the token goes straight on with the permission prompt, and no
                    // rationale screen is shown first.
                    token.continuePermissionRequest();
                }
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If the report is null or any permission is denied, the click ends with no
                // feedback.
                if (report != null && report.areAllPermissionsGranted()) {
                    AttendanceManualActivity activity = ViewMapPermissionClickListener.this.activity;
                    ViewMapActivity.Companion companion = ViewMapActivity.Companion;
                    // officeLocations is read at grant time, so the map receives whatever list the
                    // activity holds at that moment.
                    ArrayList<ArrOfficeLocationDto> list = activity.officeLocations;
                    MenuType menuItem = MenuType.ATTANDANCEMANUAL;
                    String string = activity.getString(R.string.label_view_map);
                    // The title is the label_view_map string, and the menu type tells the map
                    // which screen opened it.
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_view_map)");
                    activity.startActivity(companion.createIntent(activity, list, menuItem, string));
                }
            }
        }).check();
    }
}
