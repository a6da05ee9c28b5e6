/*
 * Serves as the doFinally step of both search requests. It calls the view helper's showError once
 * the stream succeeds, fails or is disposed, and branches 0 and 1 act alike.
 */
package id.co.fenbetec.absenku.ui.superior.search;

import io.reactivex.functions.Action;

public final class FinishAction implements Action {

    public final int branch;
    public final Object owner;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:  ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showError();
                return;
            case 1:  ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showError();
                return;
            // Other branch values throw a NullPointerException.
            default: throw null;
        }
    }

    public FinishAction(int n, Object o) {
        this.branch = n;
        this.owner = o;
    }
}
