/*
 * Finishes the map click once Dexter reports on the location permissions. When every requested
 * permission is granted, it opens the map screen with the office list if either office flag is
 * set, and otherwise shows a warning. If any permission is denied, or the report is null, nothing
 * happens.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.app.Activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

import app.util.MenuType;

import java.util.ArrayList;
import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    public final MapClickListener mapClickListener;

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continuing the request lets the system permission prompt appear without first showing a
        // rationale.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            MapClickListener mapClickListener = this.mapClickListener;
            // For example, office one with parseable coordinates and office two missing gives true
            // | false, so the map opens with the whole list.
            if (mapClickListener.officeOneInRange.element | mapClickListener.officeTwoInRange.element) {
                Activity activity = mapClickListener.activity;
                ViewMapActivity.Companion viewMapIntentFactory = ViewMapActivity.Companion;
                MapClickListener mapClickListener2 = this.mapClickListener;
                ArrayList arrayList = mapClickListener2.officeLocations;
                MenuType menuItem2 = MenuType.DAILYDETAIL;
                // The map screen's title comes from label_view_map, and MenuType.DAILYDETAIL tells
                // it which screen opened it.
                String string = mapClickListener2.activity.getString(R.string.label_view_map);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_view_map)");
                activity.startActivity(viewMapIntentFactory.createIntent(activity, arrayList, menuItem2, string));
            } else if (!mapClickListener.officeOneInRange.element & !mapClickListener.officeTwoInRange.element) {
                DailyDetailActivity detailActivity = mapClickListener.activity;
                detailActivity.showWarningMessage(detailActivity.getString(R.string.label_data_anda_masuk));
            }
        }
    }

    public PermissionListener(MapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }
}
