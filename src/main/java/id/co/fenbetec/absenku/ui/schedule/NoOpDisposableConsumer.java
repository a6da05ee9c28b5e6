/*
 * Rx consumer that ignores the Disposable it receives, shared through the raw-typed INSTANCE as an
 * empty doOnSubscribe callback.
 */
package id.co.fenbetec.absenku.ui.schedule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class NoOpDisposableConsumer<T> implements Consumer<Disposable> {
    public static final NoOpDisposableConsumer INSTANCE = new NoOpDisposableConsumer();

    @Override
    public void accept(Disposable disposable) {
    }
}
