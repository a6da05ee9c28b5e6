/*
 * Shared RxJava Consumer that casts each value to Throwable and then returns without further work.
 */
package app.notify;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable) value;
    }
}
