/*
 * Forwards an RxJava error to handleError on the DispositionListPresenterImp it was built with.
 * Modes 0 and 1 act the same, and any other mode throws NullPointerException through throw null.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.list;

import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

// Error handler shared by both letter requests; mode selects the request branch
public final class ErrorConsumer<T> implements Consumer {
    public final int mode;
    /**
     * Must be a DispositionListPresenterImp, or accept fails with ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        int currentMode = mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            Throwable error = (Throwable) value;
            BasePresenterImp presenter = (DispositionListPresenterImp) target;
            presenter.handleError(error);
            return;
        }
        Throwable error = (Throwable) value;
        BasePresenterImp presenter = (DispositionListPresenterImp) target;
        presenter.handleError(error);
    }

    public ErrorConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
