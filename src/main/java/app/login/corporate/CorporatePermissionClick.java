/*
 * Click handler on the corporate login screen that asks for storage and location permissions
 * before the login form is checked. It builds one XXPermissions request for four permissions on
 * the screen. When all four are granted, it runs the screen's form validator. A partial grant does
 * nothing, and a permanent denial opens the library's permission settings screen for the denied
 * permissions.
 */
package app.login.corporate;

import android.view.View;

import app.util.FormValidator;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;

import java.util.List;

public final class CorporatePermissionClick implements View.OnClickListener {
    public final LoginCorporateActivity activity;

    public CorporatePermissionClick(LoginCorporateActivity loginCorporateActivity) {
        this.activity = loginCorporateActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginCorporateActivity loginCorporateActivity = this.activity;
        // The permissions are added to the same builder, so a single request covers all four and
        // the callback reports on the whole set.
        XXPermissions permissionBuilder = XXPermissions.with(loginCorporateActivity);
        permissionBuilder.permission("android.permission.READ_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.permission("android.permission.ACCESS_COARSE_LOCATION");
        permissionBuilder.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Validate the form only once every requested permission is granted
                if (all) {
                    // validator is read when the result arrives, not at click time. If it was
                    // never set, Kotlin's uninitialized-property error is thrown instead of
                    // validating.
                    FormValidator formValidator = CorporatePermissionClick.this.activity.validator;
                    if (formValidator != null) {
                        formValidator.validate();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("validator");
                        // Never reached, since the call above always throws; it only lets the
                        // compiler treat the branch as ending.
                        throw null;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When never is false, the denial is dropped and nothing is shown, so the user
                // must tap again to be asked once more.
                if (never) {
                    XXPermissions.startPermissionActivity(CorporatePermissionClick.this.activity, permissions);
                }
            }
        });
    }
}
