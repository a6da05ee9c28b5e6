package id.co.fenbetec.absenku.ui.teamreport.create;

import h1.d.b0.b;
import h1.d.e0.f;

public final class NoOpSubscribeConsumer<T> implements f {

    public static final NoOpSubscribeConsumer INSTANCE = new NoOpSubscribeConsumer();

    @Override
    public void e(Object value) {
        b it = (b) value;
    }
}
