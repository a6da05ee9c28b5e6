/*
 * Contract for a connection that callers connect, disconnect, resume and query for its state and
 * last ConnectionResult. Calls go through execute or submit, both typed to return the call's own
 * type T, and dump writes diagnostic state to a PrintWriter.
 */
package app.client.connection;

import app.platform.mobile.services.common.ConnectionResult;
import app.platform.mobile.services.common.client.ServiceApi;
import app.platform.mobile.services.common.client.ServiceResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ConnectionController {
    void connect();

    void disconnect();

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    <A extends ServiceApi.Client, R extends ServiceResult, T extends ApiCall<R, A>> T execute(T call);

    ConnectionResult getConnectionResult();

    boolean isConnected();

    boolean offer(ConnectionObserver observer);

    void resumeConnection();

    <A extends ServiceApi.Client, T extends ApiCall<? extends ServiceResult, A>> T submit(T call);
}
