/*
 * Runnable that stores a call wrapper, a Retrofit callback and a throwable when it is built. When
 * run, it reports the throwable through the callback's onFailure.
 */
package app.network.callback;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

public final class FailureRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Throwable throwable;

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.call;
        Callback callback = this.callback;
        Throwable throwable = this.throwable;
        // The callback receives the wrapper's enclosing call (this$0), not the wrapper itself, so
        // it sees the call object it was enqueued on.
        callback.onFailure(call.this$0, throwable);
    }

    public FailureRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Throwable throwable) {
        this.call = call;
        this.callback = callback;
        this.throwable = throwable;
    }
}
