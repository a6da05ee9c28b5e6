/*
 * Handles a click that opens the office map. It first requests fine and coarse location through
 * XXPermissions. Only when both are granted does it start the map screen with the activity's
 * office locations, the manual-attendance menu type and the view-map label. A permanent denial
 * sends the user to the permission settings screen.
 */
package app.bellelor;

import android.Manifest;
import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.ui.viewmap.ViewMapActivity;

import app.util.MenuType;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final  class ViewMapClickListener implements View.OnClickListener{

    public final PhotoLoadTarget holder;

    public ViewMapClickListener(PhotoLoadTarget holder) {
        this.holder = holder;
    }

   @Override
   public final void onClick(View view) {
       InOutActivity activity = holder.listener.activity;
       XXPermissions permissionBuilder= XXPermissions.with(activity);
       permissionBuilder.permission(Manifest.permission.ACCESS_FINE_LOCATION);
       permissionBuilder.permission("android.permission.ACCESS_COARSE_LOCATION");
       permissionBuilder.request(new com.hjq.permissions.OnPermissionCallback() {
           @Override
           public void onGranted(List<String> list, boolean all) {
               // A partial grant does nothing; the map opens only when all requested permissions
               // are granted.
               if (all) {
                   InOutActivity inOutActivity = holder.listener.activity;
                   ViewMapActivity.Companion createIntent = ViewMapActivity.Companion;
                   ArrayList<ArrOfficeLocationDto> arrayList = inOutActivity.officeLocations;
                   MenuType menuType = MenuType.ATTANDANCEMANUAL;
                   String string = inOutActivity.getString(R.string.label_view_map);
                   Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_view_map)");
                   inOutActivity.startActivity(createIntent.createIntent(inOutActivity, arrayList, menuType,string));
               }
           }

           @Override
           public void onDenied(List<String> list, boolean permanently) {
               // An ordinary denial is ignored. Only a permanent one opens the settings screen for
               // the denied permissions.
               if (permanently) {
                   XXPermissions.startPermissionActivity(holder.listener.activity, list);
               }
           }
       });
   }
}
