package id.co.fenbetec.absenku.ui.checkincheckout;

import h1.d.e0.f;

public final class SubscribeConsumer<T> implements f {

    public static final SubscribeConsumer instance = new SubscribeConsumer<>();

    @Override
    public void e(Object disposable) {
        // Nothing to do when the upload is subscribed.
    }
}
