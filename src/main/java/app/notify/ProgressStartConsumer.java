/*
 * Shared Consumer used as a doOnSubscribe hook; it casts the received value to Disposable and does
 * nothing more.
 */
package app.notify;

public final class ProgressStartConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ProgressStartConsumer INSTANCE = new ProgressStartConsumer<>();

    @Override
    public void accept(Object value) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
    }
}
