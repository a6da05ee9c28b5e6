/*
 * Click handler for a dialog button that takes the user from the dialog to the fragment's
 * permission bottom sheet. It dismisses the dialog and, when a fragment manager is available,
 * shows the sheet together with the user's privacy HTML. It always installs a listener on the
 * sheet. When the sheet reports a result with the flag set, the listener requests background, fine
 * and coarse location together. On a full grant it reruns the fragment's attendance action with
 * the stored request code and button, passing true.
 */
package app.attendance.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.List;

import app.dialog.permission.PermissionBottomSheet;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionSheetClickListener implements View.OnClickListener {
    public final AttendanceFragment fragment;
    public final AlertDialog dialog;
    public final int requestCode;
    public final ButtonLoading loading;

    public final void onClick(View view) {
        this.dialog.dismiss();
        FragmentManager frgm = fragment.getFragmentManager();
        if(frgm != null) {
            PermissionBottomSheet sheet = fragment.attendanceHelper;
            // The sheet must be set on the fragment before any click, or an uninitialised-property
            // exception naming permissionBottomsheet is thrown.
            if(sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionBottomsheet");
                throw null;
            } else {
                UserDto user = this.fragment.getPresenter()
                        .getUser(this.fragment.getBaseActivity2());
                String htmlPrivacy = user != null ? user.getHtmlPrivacy() : null;
                sheet.show(frgm, sheet.getTag());
                // The privacy HTML is assigned after show is called, and a missing user leaves it
                // null.
                sheet.htmlPrivacy = htmlPrivacy;
            }
        }

        // The listener is set even when no fragment manager was found and the sheet was never
        // shown, and it replaces any listener installed by an earlier click.
        PermissionBottomSheet permissionSheet = this.fragment.attendanceHelper;
        if(permissionSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionBottomsheet");
            throw null;
        } else {
            permissionSheet.listener = (new PermissionBottomSheet.PermissionSheetListener() {
                public void onResult(boolean isPermanentDenied) {
                    // A false result ends the flow with no request.
                    if(isPermanentDenied) {
                        final PermissionSheetClickListener outer = PermissionSheetClickListener.this;
                        XXPermissions builder = XXPermissions.with(outer.fragment.getBaseActivity2());
                        builder.permission("android.permission.ACCESS_BACKGROUND_LOCATION");
                        builder.permission("android.permission.ACCESS_FINE_LOCATION");
                        builder.permission("android.permission.ACCESS_COARSE_LOCATION");
                        builder.request(new OnPermissionCallback() {
                            public void onGranted(List<String> permissionsGranted, boolean completelyGranted) {
                                if(completelyGranted) {
                                    outer.fragment.processAttendanceAction(outer.requestCode, outer.loading, true);
                                }

                            }

                            public void onDenied(List<String> deniedPermissions, boolean deniedAndAskAgainShown) {
                                if(deniedAndAskAgainShown) {
                                    // Only a permanent denial opens the settings screen; any other
                                    // denial passes silently.
                                    XXPermissions.startPermissionActivity(outer.fragment.getBaseActivity2(), deniedPermissions);
                                }

                            }
                        });
                    }

                }
            });
        }
    }

    public PermissionSheetClickListener(AttendanceFragment fragment, AlertDialog dialog, int requestCode, ButtonLoading loading) {

        this.fragment = fragment;
        this.dialog = dialog;
        this.requestCode = requestCode;
        this.loading = loading;
    }
}
