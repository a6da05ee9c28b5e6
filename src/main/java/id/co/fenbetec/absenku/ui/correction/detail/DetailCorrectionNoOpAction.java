/*
 * A do-nothing RxJava Action kept as one shared instance, passed to doFinally where no cleanup is
 * needed.
 */
package id.co.fenbetec.absenku.ui.correction.detail;

import io.reactivex.functions.Action;

public final class DetailCorrectionNoOpAction implements Action {
    public static final DetailCorrectionNoOpAction INSTANCE = new DetailCorrectionNoOpAction();

    @Override
    public final void run() {
    }
}
