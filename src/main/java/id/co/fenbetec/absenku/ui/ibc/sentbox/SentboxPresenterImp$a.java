/*
 * Adapts a SentboxPresenterImp to an RxJava Action that hides the view's loading indicator when
 * run. Modes 0 and 1 do the same thing.
 */
package id.co.fenbetec.absenku.ui.ibc.sentbox;

import io.reactivex.functions.Action;

public final class SentboxPresenterImp$a implements Action {
    // 0 for the standard request, 1 for the tenant request
    public final int mode;
    public final Object presenter;

    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {

                ((SentboxPresenterImp) this.presenter).getViewHelper().hideLoading();
                break;
            }
            case 0: {

                ((SentboxPresenterImp) this.presenter).getViewHelper().hideLoading();
                break;
            }
            default:
                // `throw null` raises a NullPointerException, so any mode other than 0 or 1 fails
                // when run. A presenter that is not a SentboxPresenterImp fails the cast above.
                throw null;
        }
    }

    public SentboxPresenterImp$a(int mode, Object presenter) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
