// Stand-in for play-services-auth's client builder of Auth.GOOGLE_SIGN_IN_API (see
// com.google.android.gms.auth.api.Auth): the real GoogleApiClient.Builder calls it in build().
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds a SignInClient from the looper alone, ignoring context, settings, options and both
 * callbacks.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClient, GoogleSignInOptions> {
    @Override
    public SignInClient buildClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        return new SignInClient(looper);
    }
}
