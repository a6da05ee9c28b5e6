/*
 * Shared do-nothing Action used as the doFinally step of the presenter's schedule load in
 * loadSchedule, so nothing runs when it ends.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa;

import io.reactivex.functions.Action;

public final class ScheduleWfaPresenterImp$LihatFinallyNoOp implements Action {
    public static final ScheduleWfaPresenterImp$LihatFinallyNoOp INSTANCE = new ScheduleWfaPresenterImp$LihatFinallyNoOp();

    @Override
    public final void run() {
    }
}
