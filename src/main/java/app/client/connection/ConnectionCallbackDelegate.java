/*
 * Adapts session connection and failure callbacks for one ServiceApi by forwarding each to a
 * ClientConnectionHelper that is attached after construction. The helper field starts null and
 * must be assigned before the session connects, and each callback reaches it through
 * requireConnectionHelper. Failures also pass along which api failed and whether it was marked
 * optional.
 */
package app.client.connection;

import android.os.Bundle;

import app.platform.mobile.services.common.ConnectionResult;
import app.platform.mobile.services.common.client.ApiSession;
import app.platform.mobile.services.common.client.ServiceApi;
import app.platform.mobile.services.common.util.Preconditions;

public final class ConnectionCallbackDelegate implements ApiSession.ConnectionCallbacks, ApiSession.FailureListener {
    /**
     * Left null by the constructor; the owner assigns it directly before any callback can fire.
     */
    public ClientConnectionHelper connectionHelper;
    public final ServiceApi<?> api;
    public final boolean optional;

    public ConnectionCallbackDelegate(ServiceApi<?> api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }

    public final ClientConnectionHelper requireConnectionHelper() {
        Preconditions.checkNotNull(this.connectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.connectionHelper;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        requireConnectionHelper().onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        requireConnectionHelper().onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        requireConnectionHelper().onApiConnectionFailed(result, this.api, this.optional);
    }
}
