/*
 * Immutable pair of a required ConnectionResult and an int error code; a null result throws
 * NullPointerException at construction, while the code is stored unchecked.
 */
package app.client.connection;

import app.platform.mobile.services.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult connectionResult, int errorCode) {
        Objects.requireNonNull(connectionResult, "null reference");
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
