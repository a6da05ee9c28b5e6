// Stand-in for play-services-auth's GoogleSignInApi (see com.google.android.gms.auth.api.Auth):
// only the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    /** The intent to start for a result; the user picks a Google account there. */
    Intent getSignInIntent(GoogleApiClient client);

    /** Forgets the account picked before; the result is delivered at once. */
    PendingResult<Status> signOut(GoogleApiClient client);

    /** Reads the picked account from the data the sign-in intent returned. */
    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
