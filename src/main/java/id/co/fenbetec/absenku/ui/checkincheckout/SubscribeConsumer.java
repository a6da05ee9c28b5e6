package id.co.fenbetec.absenku.ui.checkincheckout;

import io.reactivex.functions.Consumer;

public final class SubscribeConsumer<T> implements Consumer {

    public static final SubscribeConsumer instance = new SubscribeConsumer<>();

    @Override
    public void accept(Object disposable) {
        // Nothing to do when the upload is subscribed.
    }
}
