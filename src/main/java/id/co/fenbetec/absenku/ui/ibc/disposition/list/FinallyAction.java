/*
 * When the stream it is attached to ends, calls hideLoading on the view helper of the
 * DispositionListPresenterImp in target. Modes 0 and 1 act the same, and any other throws
 * NullPointerException.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.list;

import io.reactivex.functions.Action;

// Hides the loading indicator once either letter request ends; mode selects the request branch
public final class FinallyAction implements Action {
    public final int mode;
    /**
     * Must be a DispositionListPresenterImp, or run fails with ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        int currentMode = mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            ((DispositionListPresenterImp) target).getViewHelper().hideLoading();
            return;
        }
        ((DispositionListPresenterImp) target).getViewHelper().hideLoading();
    }

    public FinallyAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
