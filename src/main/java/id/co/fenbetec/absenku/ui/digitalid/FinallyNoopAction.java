/*
 * Shared Action whose run does nothing, used as the doFinally hook where no cleanup is needed.
 */
package id.co.fenbetec.absenku.ui.digitalid;

import io.reactivex.functions.Action;

public final class FinallyNoopAction implements Action {

    public static final FinallyNoopAction INSTANCE = new FinallyNoopAction();

    @Override
    public final void run() {
    }
}
