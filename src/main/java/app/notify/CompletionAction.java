/*
 * Shared RxJava Action instance whose run method does no work.
 */
package app.notify;

public final class CompletionAction implements io.reactivex.functions.Action {
    public static final CompletionAction INSTANCE = new CompletionAction();

    @Override
    public final void run() {
    }
}
