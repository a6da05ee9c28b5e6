/*
 * Click handler on the main login screen that opens the OTP login screen only after storage and
 * location permissions are granted. It sends one XXPermissions request for four permissions. On a
 * full grant it starts the OTP screen with an explicit Intent. A partial grant does nothing, and a
 * permanent denial opens the library's permission settings screen for the denied permissions.
 */
package app.login2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.login.otp.LoginOTPActivity;

import java.util.List;
import java.util.Objects;

public final class OtpPermissionClick implements View.OnClickListener {
    public final LoginActivity activity;

    public OtpPermissionClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        // All four permissions go into one builder, so the user sees a single request and the
        // callback reports on the whole set.
        XXPermissions permissionBuilder = XXPermissions.with(loginActivity);
        permissionBuilder.permission("android.permission.READ_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionBuilder.permission("android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.permission("android.permission.ACCESS_COARSE_LOCATION");
        permissionBuilder.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Open the OTP login only once every requested permission is granted
                if (all) {
                    LoginOTPActivity.Companion companion = LoginOTPActivity.companion;
                    // The activity is read from the outer listener when the callback fires, and
                    // serves as the Context that launches the OTP screen.
                    Activity loginActivity = OtpPermissionClick.this.activity;
                    Objects.requireNonNull(companion);
                    Intrinsics.checkParameterIsNotNull(loginActivity, "context");
                    // No extras are passed, and the login screen is not finished, so it remains
                    // beneath the OTP screen.
                    loginActivity.startActivity(new Intent(loginActivity, LoginOTPActivity.class));
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denial that is not permanent is ignored; tapping again repeats the request.
                if (never) {
                    XXPermissions.startPermissionActivity(OtpPermissionClick.this.activity, permissions);
                }
            }
        });
    }
}
