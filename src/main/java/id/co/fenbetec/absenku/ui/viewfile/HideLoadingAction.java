/*
 * Hides the loading indicator through the presenter's view helper as the doFinally step of both
 * downloadPdf requests, so it runs after success, error or disposal. Variant 0 serves the IBC
 * request and variant 1 the tenant one, and both act alike.
 */
package id.co.fenbetec.absenku.ui.viewfile;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    // which call site this instance serves
    public final int variant;
    public final Object presenter;

    public HideLoadingAction(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch(this.variant) {
            case 0: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().hideLoading();
                return;
            }
            case 1: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().hideLoading();
                return;
            }
            default: {
                // Any other variant throws a NullPointerException.
                throw null;
            }
        }
    }
}
