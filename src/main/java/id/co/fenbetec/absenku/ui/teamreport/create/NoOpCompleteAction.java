/*
 * Action that does nothing; its shared INSTANCE fills a doFinally slot that needs no cleanup.
 */
package id.co.fenbetec.absenku.ui.teamreport.create;

import io.reactivex.functions.Action;

public final class NoOpCompleteAction implements Action {

    public static final NoOpCompleteAction INSTANCE = new NoOpCompleteAction();

    @Override
    public final void run() {
    }
}
