/*
 * Handles session events for one ConnectionAttempt. On connect, the attempt's settings and remote
 * client must be non-null, or a NullPointerException is thrown, and a request is sent whose reply
 * returns through a WeakStatusCallback. On failure, the attempt's lock is held while choosing
 * between failing and restarting.
 */
package app.client.connection;

import android.os.Bundle;

import app.platform.mobile.services.common.ConnectionResult;
import app.platform.mobile.services.common.client.ApiSession;
import app.platform.mobile.services.remote.RemoteClient;

import java.util.Objects;

public final class ConnectionListener implements ApiSession.ConnectionCallbacks, ApiSession.FailureListener {
    public final ConnectionAttempt owner;

    public ConnectionListener(ConnectionAttempt owner, AccessTag tag) {
        this.owner = owner;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Objects.requireNonNull(this.owner.settings, "null reference");
        RemoteClient remoteClient = this.owner.remoteClient;
        Objects.requireNonNull(remoteClient, "null reference");
        remoteClient.request(new WeakStatusCallback(this.owner));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.owner.lock.lock();
        try {
            // Fails outright if retry is off or the result has a resolution; only a failure with
            // no resolution and retry on clears state and restarts.
            if (!this.owner.retryEnabled || result.hasResolution()) {
                this.owner.fail(result);
                return;
            }
            this.owner.clearState();
            this.owner.restart();
        } finally {
            this.owner.lock.unlock();
        }
    }
}
