package app.notify;

/**
 * Finally hook for the job's update-driven upload; it runs on either outcome and does nothing.
 */
public final class FinallyAction implements io.reactivex.functions.Action {
    public static final FinallyAction INSTANCE = new FinallyAction();

    @Override
    public final void run() {
    }
}
