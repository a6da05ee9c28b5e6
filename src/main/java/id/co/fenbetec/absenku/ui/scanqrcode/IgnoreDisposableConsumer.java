/*
 * Supplies one shared Consumer that ignores its argument, used as a doOnSubscribe hook that shows
 * nothing.
 */
package id.co.fenbetec.absenku.ui.scanqrcode;

import io.reactivex.functions.Consumer;

// subscribe callback that does nothing
public final class IgnoreDisposableConsumer<T> implements Consumer<T> {
    public final static IgnoreDisposableConsumer<Object> INSTANCE = new IgnoreDisposableConsumer<>();

    @Override
    public void accept(T t) { }
}
