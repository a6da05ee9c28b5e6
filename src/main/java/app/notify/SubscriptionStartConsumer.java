/*
 * Shared Consumer used as a doOnSubscribe hook; it casts the received value to Disposable and does
 * nothing with it.
 */
package app.notify;

public final class SubscriptionStartConsumer<T> implements io.reactivex.functions.Consumer {
    public static final SubscriptionStartConsumer INSTANCE = new SubscriptionStartConsumer<>();

    @Override
    public void accept(Object value) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
    }
}
