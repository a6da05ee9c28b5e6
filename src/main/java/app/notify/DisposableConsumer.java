package app.notify;

/**
 * Subscribe hook for the zero-position presence upload; it receives the subscription handle and
 * does nothing with it.
 */
public final class DisposableConsumer<T> implements h1.d.e0.f {
    public static final DisposableConsumer INSTANCE = new DisposableConsumer<>();

    @Override
    public void e(Object value) {
        h1.d.b0.b disposable = (h1.d.b0.b) value;
    }
}
