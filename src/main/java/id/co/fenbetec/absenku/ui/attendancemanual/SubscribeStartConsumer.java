/*
 * RxJava Consumer that receives the subscription's Disposable, casts it and does nothing more; one
 * shared instance serves every caller.
 */
package id.co.fenbetec.absenku.ui.attendancemanual;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeStartConsumer<T> implements Consumer {
    public static final SubscribeStartConsumer instance = new SubscribeStartConsumer();

    public final void accept(Object it) {
        Disposable it1 = (Disposable)it;
    }
}
