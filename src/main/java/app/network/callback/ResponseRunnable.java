/*
 * Runnable that hands a stored Retrofit response to a callback. It first checks whether the
 * underlying delegate call has been canceled.
 */
package app.network.callback;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class ResponseRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response response;

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.call;
        Callback callback = this.callback;
        Response response = this.response;
        // Cancellation takes priority over a response that has already arrived. A canceled
        // delegate turns the result into onFailure with an IOException whose message is
        // "Canceled".
        if (call.this$0.delegate.isCanceled()) {
            callback.onFailure(call.this$0, new IOException("Canceled"));
        } else {
            // The callback gets the enclosing call (this$0), the same object passed on the failure
            // path.
            callback.onResponse(call.this$0, response);
        }

    }

    public ResponseRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Response response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }
}
