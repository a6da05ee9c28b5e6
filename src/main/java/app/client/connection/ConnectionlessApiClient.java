/*
 * Client with no connection of its own: each call is handed straight to a ServiceConnector, and
 * the same call object is returned to the caller. Context and looper also come from that
 * connector. Operations not overridden here fall back to UnsupportedApiClient, which is given a
 * message saying they are unsupported.
 */
package app.client.connection;

import android.content.Context;
import android.os.Looper;

import app.platform.mobile.services.common.client.ServiceApi;
import app.platform.mobile.services.common.client.ServiceConnector;
import app.platform.mobile.services.common.client.ServiceResult;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ConnectionlessApiClient<O extends ServiceApi.Options> extends UnsupportedApiClient {
    /**
     * Checker Framework marker: this field may refer to an object that is not yet fully
     * initialized.
     */
    @NotOnlyInitialized
    public final ServiceConnector<O> client;

    public ConnectionlessApiClient(ServiceConnector<O> connector) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.client = connector;
    }

    @Override
    public final <A extends ServiceApi.Client, T extends ApiCall<? extends ServiceResult, A>> T execute(T call) {
        // The only difference from enqueue is the code passed to dispatch, 1 here instead of 0.
        this.client.dispatch(1, call);
        return call;
    }

    @Override
    public final <A extends ServiceApi.Client, R extends ServiceResult, T extends ApiCall<R, A>> T enqueue(T call) {
        this.client.dispatch(0, call);
        return call;
    }

    @Override
    public final Context getContext() {
        return this.client.context;
    }

    @Override
    public final Looper getLooper() {
        return this.client.looper;
    }
}
