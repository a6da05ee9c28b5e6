package app.login2;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.LoginPresenterImp;

/**
 * Result callback that passes the Google API client to the login view once the result matches
 * Status.RESULT_SUCCESS.
 */
public final class LoginResultCallback<R extends Result> implements ResultCallback<R> {
    public final GoogleApiClient client;
    public final LoginPresenterImp presenter;

    public LoginResultCallback(LoginPresenterImp loginPresenterImp, GoogleApiClient apiClient) {
        this.presenter = loginPresenterImp;
        this.client = apiClient;
    }

    @Override
    public void onResult(R result) {
        // Hand the client to the view only when the result equals Status.RESULT_SUCCESS
        if (Intrinsics.areEqual((Status) result, Status.RESULT_SUCCESS)) {
            this.presenter.getViewHelper().onApiClientReady(this.client);
        }
    }
}
