package id.co.fenbetec.absenku.ui.digitalid;

import h1.d.e0.f;

public final class SubscribeNoopConsumer implements f {

    public static final SubscribeNoopConsumer INSTANCE = new SubscribeNoopConsumer();

    @Override
    public void e(Object it) {
    }
}
