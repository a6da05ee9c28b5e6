// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api, library
// com.google.android.gms:play-services-auth), with only the members this app calls. Google
// sign-in is a Google service that cannot run here (under Robolectric the real library's client
// never connects); this plain stand-in lets the app's code run on the Android framework:
// the sign-in intent is the framework's account chooser for Google accounts
// (AccountManager.newChooseAccountIntent, account type "com.google"), and the result read back
// from it holds the account the user picked. Nothing signs in by itself: without a picked
// account the result is the cancel status. GoogleApiClient, GoogleSignInOptions and
// GoogleSignInAccount are the real classes of play-services-base.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInClient;
import com.google.android.gms.auth.api.signin.internal.SignInClientBuilder;
import com.google.android.gms.auth.api.signin.internal.SignInApiImpl;
import com.google.android.gms.common.api.Api;

public final class Auth {
    private static final Api.ClientKey<SignInClient> SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
            new Api<>("Auth.GOOGLE_SIGN_IN_API", new SignInClientBuilder(), SIGN_IN_CLIENT_KEY);

    public static final GoogleSignInApi GoogleSignInApi = new SignInApiImpl();

    private Auth() {
    }
}
