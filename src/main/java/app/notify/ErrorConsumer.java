package app.notify;

/**
 * Error handler for the zero-position upload; the throwable is received and not reported anywhere.
 */
public final class ErrorConsumer<T> implements h1.d.e0.f {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void e(Object value) {
        Throwable th = (Throwable) value;
    }
}
