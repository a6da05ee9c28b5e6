/*
 * Click handler on the main login screen that opens the corporate login screen with an explicit
 * Intent, using the login activity as the Context. No extras are sent with the Intent.
 */
package app.login2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;

import java.util.Objects;

public final class OpenCorporateClick implements View.OnClickListener {
    public final LoginActivity activity;

    public OpenCorporateClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginCorporateActivity.Companion companion = LoginCorporateActivity.companion;
        Activity loginActivity = this.activity;
        // Both checks run before the launch, so a null companion or context fails here rather than
        // inside startActivity.
        Objects.requireNonNull(companion);
        Intrinsics.checkParameterIsNotNull(loginActivity, "context");
        // The login activity is not finished, so it stays beneath the corporate screen and Back
        // returns to it.
        loginActivity.startActivity(new Intent(loginActivity, LoginCorporateActivity.class));
    }
}
