/*
 * Click handler on the main login screen that asks for storage and location permissions and then
 * starts Google sign-in through the screen's presenter. One XXPermissions request covers all four
 * permissions, and only a full grant continues. A partial grant does nothing, and a permanent
 * denial opens the library's permission settings screen for the denied permissions.
 */
package app.login2;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.LoginActivity;

import java.util.List;

public final class LoginPermissionClick implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginPermissionClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        XXPermissions permissionBuilder = XXPermissions.with(loginActivity);
        permissionBuilder.permission("android.permission.READ_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.permission("android.permission.ACCESS_COARSE_LOCATION");
        permissionBuilder.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Start the sign-in only once every requested permission is granted
                if (all) {
                    // The presenter is read only when the grant arrives. The activity serves both
                    // as its owner and as the Context given to sign-in, with null passed for the
                    // API client.
                    LoginActivity loginActivity = LoginPermissionClick.this.activity;
                    LoginPresenter loginPresenter = loginActivity.presenter;
                    if (loginPresenter != null) {
                        loginPresenter.startGoogleSignIn(loginActivity, null);
                    } else {
                        // Throws when presenter was never injected; the throw null after it only
                        // marks the branch as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denial that is not permanent is dropped silently, and sign-in does not start.
                if (never) {
                    XXPermissions.startPermissionActivity(LoginPermissionClick.this.activity, permissions);
                }
            }
        });
    }
}
