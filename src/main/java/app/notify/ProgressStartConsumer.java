package app.notify;

/**
 * Subscribe hook for the upload of the job's last known location; it takes no action.
 */
public final class ProgressStartConsumer<T> implements h1.d.e0.f {
    public static final ProgressStartConsumer INSTANCE = new ProgressStartConsumer<>();

    @Override
    public void e(Object value) {
        h1.d.b0.b disposable = (h1.d.b0.b) value;
    }
}
