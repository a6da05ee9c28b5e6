/*
 * Shared do-nothing Action used as the doFinally step of the presenter's detail load, so nothing
 * runs when that request ends.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa;

import io.reactivex.functions.Action;

public final class ScheduleWfaPresenterImp$DetailFinallyNoOp implements Action {
    public static final ScheduleWfaPresenterImp$DetailFinallyNoOp INSTANCE = new ScheduleWfaPresenterImp$DetailFinallyNoOp();

    @Override
    public final void run() {
    }
}
