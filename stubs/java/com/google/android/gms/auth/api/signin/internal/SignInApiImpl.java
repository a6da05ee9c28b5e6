// Stand-in for play-services-auth's GoogleSignInApi implementation (see
// com.google.android.gms.auth.api.Auth). The sign-in intent is the framework's account chooser
// for Google accounts; its result data names the account the user picked
// (AccountManager.KEY_ACCOUNT_NAME), which becomes the signed-in GoogleSignInAccount with that
// address as e-mail. The framework knows no Google user id, so the account has none. No picked
// account gives the cancel status and no account.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.AccountManager;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public final class SignInApiImpl implements GoogleSignInApi {
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    @Override
    @SuppressWarnings("deprecation")
    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null, new String[] {GOOGLE_ACCOUNT_TYPE}, false,
                null, null, null, null);
    }

    @Override
    public PendingResult<Status> signOut(GoogleApiClient client) {
        // No account is kept between sign-ins, so there is nothing to forget.
        return new DoneResult<>(Status.RESULT_SUCCESS);
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        String type = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
        if (TextUtils.isEmpty(name) || (type != null && !GOOGLE_ACCOUNT_TYPE.equals(type))) {
            return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
        try {
            // The library's own factory for a stored account (GoogleSignInAccount.zaa(json)).
            JSONObject json = new JSONObject();
            json.put("email", name);
            json.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000L + 3600L));
            // Here the identifier is the e-mail address itself, whereas a real signed-in account
            // carries an identifier issued by Google.
            json.put("obfuscatedIdentifier", name);
            json.put("grantedScopes", new JSONArray().put("email"));
            GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        } catch (JSONException e) {
            return new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        }
    }

    /** A result that is already there: callbacks get it at once. */
    static final class DoneResult<R extends Result> extends PendingResult<R> {
        private final R result;
        private boolean canceled;

        DoneResult(R result) {
            this.result = result;
        }

        @Override
        public R await() {
            return result;
        }

        @Override
        public R await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback) {
            if (!canceled) {
                callback.onResult(result);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
