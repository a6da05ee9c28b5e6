/*
 * Passes a reactive stream's error to the presenter's handleError, and serves as the error
 * callback of both openSubmission requests in ViewFilePresenterImp. The variant names the call
 * site, but variants 0 and 1 do the same thing.
 */
package id.co.fenbetec.absenku.ui.viewfile;

import io.reactivex.functions.Consumer;

public final class BaseErrorConsumer<T> implements Consumer<T> {
    // which call site this instance serves
    public final int variant;
    /**
     * Stored as Object and cast to ViewFilePresenterImp on each call, so any other type fails with
     * ClassCastException.
     */
    public final Object presenter;

    public BaseErrorConsumer(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(T error) {
        switch(this.variant) {
            case 0: {
                Throwable tr = (Throwable)error;
                ((ViewFilePresenterImp)this.presenter).handleError(tr);
                return;
            }
            case 1: {
                Throwable tr1 = (Throwable)error;
                ((ViewFilePresenterImp)this.presenter).handleError(tr1);
                return;
            }
            default: {
                // Any variant other than 0 or 1 throws a NullPointerException, because throwing
                // null does.
                throw null;
            }
        }
    }
}
