/*
 * Shared RxJava Action instance whose run method performs no work.
 */
package app.notify;

public final class ProgressEndAction implements io.reactivex.functions.Action {
    public static final ProgressEndAction INSTANCE = new ProgressEndAction();

    @Override
    public final void run() {
    }
}
