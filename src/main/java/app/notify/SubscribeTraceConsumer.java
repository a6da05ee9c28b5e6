package app.notify;

public final class SubscribeTraceConsumer<T> implements h1.d.e0.f {
    public static final SubscribeTraceConsumer INSTANCE = new SubscribeTraceConsumer<>();

    @Override
    public void e(Object value) {
        h1.d.b0.b disposable = (h1.d.b0.b) value;
    }
}
