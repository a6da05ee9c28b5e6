/*
 * Shared RxJava Consumer that casts each value to Disposable and takes no further action.
 */
package app.notify;

public final class SubscribeTraceConsumer<T> implements io.reactivex.functions.Consumer {
    public static final SubscribeTraceConsumer INSTANCE = new SubscribeTraceConsumer<>();

    @Override
    public void accept(Object value) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
    }
}
