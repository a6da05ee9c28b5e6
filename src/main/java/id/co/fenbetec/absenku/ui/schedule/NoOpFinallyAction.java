/*
 * Rx Action whose run does nothing, shared through INSTANCE as an empty doFinally callback.
 */
package id.co.fenbetec.absenku.ui.schedule;

import io.reactivex.functions.Action;

public final class NoOpFinallyAction implements Action {
    public static final NoOpFinallyAction INSTANCE = new NoOpFinallyAction();

    @Override
    public final void run() {
    }
}
