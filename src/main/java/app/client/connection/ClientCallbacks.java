/*
 * Receives three kinds of client events: a state change with a flag, a failure with its
 * ConnectionResult, and a result Bundle.
 */
package app.client.connection;

import android.os.Bundle;

import app.platform.mobile.services.common.ConnectionResult;

public interface ClientCallbacks {
    void onStateChange(int state, boolean flag);

    void onFailure(ConnectionResult result);

    void onResult(Bundle bundle);
}
