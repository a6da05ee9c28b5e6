/*
 * Stateless RxJava Action whose run does nothing, shared through one singleton instance.
 */
package id.co.fenbetec.absenku.ui.attendancemanual;

import io.reactivex.functions.Action;

public final class FinallyNoOpAction implements Action {
    public static final FinallyNoOpAction INSTANCE = new FinallyNoOpAction();

    public final void run() {
    }
}
