/*
 * Consumer that ignores the value it receives; its shared INSTANCE fills a doOnSubscribe slot. The
 * cast throws ClassCastException for any value that is not a Disposable.
 */
package id.co.fenbetec.absenku.ui.teamreport.create;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class NoOpSubscribeConsumer<T> implements Consumer {

    public static final NoOpSubscribeConsumer INSTANCE = new NoOpSubscribeConsumer();

    @Override
    public void accept(Object value) {
        Disposable it = (Disposable) value;
    }
}
