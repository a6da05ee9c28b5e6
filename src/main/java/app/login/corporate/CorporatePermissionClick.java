package app.login.corporate;

import android.view.View;

import app.util.FormValidator;

import d1.f.a.c;
import d1.f.a.j_2;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;

import java.util.List;

/**
 * Click handler that asks for storage and location permissions, then validates the corporate login
 * form.
 */
public final class CorporatePermissionClick implements View.OnClickListener {
    public final LoginCorporateActivity activity;

    public CorporatePermissionClick(LoginCorporateActivity loginCorporateActivity) {
        this.activity = loginCorporateActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginCorporateActivity loginCorporateActivity = this.activity;
        j_2 permissionBuilder = new j_2(loginCorporateActivity);
        permissionBuilder.a("android.permission.READ_EXTERNAL_STORAGE");
        permissionBuilder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionBuilder.a("android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.a("android.permission.ACCESS_COARSE_LOCATION");
        permissionBuilder.b(new c() {
            @Override
            public void a(List<String> permissions, boolean all) {
                // Validate the form only once every requested permission is granted
                if (all) {
                    FormValidator formValidator = CorporatePermissionClick.this.activity.validator;
                    if (formValidator != null) {
                        // Validation success leads to CredentialsSubmitListener, so permissions
                        // are granted before any login request goes out.
                        formValidator.validate();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("validator");
                        throw null;
                    }
                }
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                // Only permanently denied permissions lead to the call below; other denials leave
                // the form untouched.
                if (never) {
                    j_2.c(CorporatePermissionClick.this.activity, permissions);
                }
            }
        });
    }
}
