package app.login2;

import com.google.android.gms.common.api.Status;

import d1.e.a.b.d.k.d;
import d1.e.a.b.d.k.h;
import d1.e.a.b.d.k.i;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.master.login.LoginPresenterImp;

/**
 * Result callback that passes the Google API client to the login view once the result matches
 * Status.t.
 */
public final class LoginResultCallback<R extends h> implements i {
    public final d client;
    public final LoginPresenterImp presenter;

    public LoginResultCallback(LoginPresenterImp loginPresenterImp, d apiClient) {
        this.presenter = loginPresenterImp;
        this.client = apiClient;
    }

    @Override
    public void a(h result) {
        // Hand the client to the view only when the result equals Status.t
        if (Intrinsics.areEqual((Status) result, Status.t)) {
            this.presenter.getViewHelper().onApiClientReady(this.client);
        }
    }
}
