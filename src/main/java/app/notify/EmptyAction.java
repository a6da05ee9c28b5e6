/*
 * Shared RxJava Action instance; calling run has no effect.
 */
package app.notify;

public final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
