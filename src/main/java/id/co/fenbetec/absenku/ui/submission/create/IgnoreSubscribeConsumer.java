/*
 * No-op subscribe consumer whose shared INSTANCE lets registerDevice run without showing any
 * loading indicator.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import io.reactivex.functions.Consumer;

public final class IgnoreSubscribeConsumer<T> implements Consumer {
    public static final IgnoreSubscribeConsumer INSTANCE = new IgnoreSubscribeConsumer();

    public IgnoreSubscribeConsumer() {
    }

    @Override
    public void accept(Object o) {
        // Nothing to do on subscribe
    }
}
