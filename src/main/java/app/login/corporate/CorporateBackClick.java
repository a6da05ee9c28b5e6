/*
 * Click listener that sends a tap on the corporate login screen to that screen's own back
 * handling, so the tap acts like the system Back key. It holds only a reference to the screen.
 */
package app.login.corporate;

import android.view.View;

import app.ui.base.BaseActivity;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;

public final class CorporateBackClick implements View.OnClickListener {
    public final LoginCorporateActivity activity;

    public CorporateBackClick(LoginCorporateActivity loginCorporateActivity) {
        this.activity = loginCorporateActivity;
    }

    @Override
    public final void onClick(View view) {
        // Widening to BaseActivity does not change which onBackPressed runs, because the call
        // still dispatches to the activity's own override.
        BaseActivity baseActivity = this.activity;
        LoginCorporateActivity.Companion companion = LoginCorporateActivity.companion;
        baseActivity.onBackPressed();
    }
}
