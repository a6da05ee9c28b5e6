/*
 * Shared RxJava Consumer that casts each received value to Disposable, so any other type throws
 * ClassCastException, and then does nothing more.
 */
package app.notify;

public final class DisposableConsumer<T> implements io.reactivex.functions.Consumer {
    public static final DisposableConsumer INSTANCE = new DisposableConsumer<>();

    @Override
    public void accept(Object value) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
    }
}
