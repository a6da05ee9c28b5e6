package app.notify;

/**
 * Subscribe hook for the job's update-driven upload; it does nothing with the handle.
 */
public final class SubscriptionStartConsumer<T> implements h1.d.e0.f {
    public static final SubscriptionStartConsumer INSTANCE = new SubscriptionStartConsumer<>();

    @Override
    public void e(Object value) {
        h1.d.b0.b disposable = (h1.d.b0.b) value;
    }
}
