/*
 * A Consumer that ignores every value, shared as a raw-typed INSTANCE; downloadFile uses it for
 * doOnSubscribe.
 */
package id.co.fenbetec.absenku.ui.submission.detail;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<T> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
    }

    @Override
    public void accept(T t) {
    }
}
