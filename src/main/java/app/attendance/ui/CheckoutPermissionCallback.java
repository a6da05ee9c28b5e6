/*
 * Receives the result of the five-permission request made by AttendanceItemClickListener for
 * action code 2. The checkout flow starts only when every permission is granted, and a partial
 * grant does nothing. On a full grant it looks up the checkout button and passes it to the
 * fragment's check-in permission flow, together with the record's work-mode value parsed to an
 * integer. After a permanent denial it opens the system permission screen, but only while the
 * fragment is still attached to an activity.
 */
package app.attendance.ui;

import androidx.fragment.app.Fragment;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutPermissionCallback implements OnPermissionCallback {

    public final AttendanceItemClickListener owner;
    public final AttendanceDto dto;

    public void onGranted(List<String> permissionsGranted, boolean completelyGranted) {
        if(completelyGranted) {
            AttendanceFragment attendanceFragment = this.owner.fragment;
            // The button comes from the fragment's cached views and must exist, because a null
            // lookup throws before any permission flow starts.
            ButtonLoading checkoutButton = (ButtonLoading) attendanceFragment._$_findCachedViewById(R.id.btn_checkout);
            Intrinsics.checkExpressionValueIsNotNull(checkoutButton, "btn_checkout");

            String wfhWfo;
            Integer wfhWfoType;
            if(this.dto != null && (wfhWfo = this.dto.getWfh_wfo()) != null) {
                // A missing record or value becomes null, while a value that is not a whole
                // number, such as "WFH", makes parseInt throw.
                wfhWfoType = Integer.parseInt(wfhWfo);
            } else {
                wfhWfoType = null;
            }

            attendanceFragment.requestCheckInPermissions(checkoutButton, wfhWfoType);
        }

    }

    public void onDenied(List<String> deniedPermissions, boolean deniedAndAskAgainShown) {
        if(deniedAndAskAgainShown) {
            Fragment fragment = owner.fragment;
            FragmentActivity activity = fragment.getActivity();

            if(activity != null) {
                XXPermissions.startPermissionActivity(fragment, deniedPermissions);
            }

        }

    }

    public CheckoutPermissionCallback(AttendanceItemClickListener owner, AttendanceDto dto) {

        this.owner = owner;
        this.dto = dto;
    }

}
