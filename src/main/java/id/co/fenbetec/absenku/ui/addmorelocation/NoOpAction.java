/*
 * RxJava Action that does nothing; its shared INSTANCE fills doFinally where no cleanup is needed.
 */
package id.co.fenbetec.absenku.ui.addmorelocation;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
