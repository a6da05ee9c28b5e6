package app.notify;

/**
 * A finally hook that runs on either outcome and does nothing.
 */
public final class FinallyAction implements io.reactivex.functions.Action {
    public static final FinallyAction INSTANCE = new FinallyAction();

    @Override
    public final void run() {
    }
}
