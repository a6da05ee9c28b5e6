/*
 * Ignores the Disposable it receives; its shared INSTANCE fills doOnSubscribe where a stream needs
 * no start-up action.
 */
package id.co.fenbetec.absenku.ui.addmorelocation;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Disposable> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    public NoOpConsumer() {
    }

    @Override
    public void accept(Disposable disposable) {
    }
}
