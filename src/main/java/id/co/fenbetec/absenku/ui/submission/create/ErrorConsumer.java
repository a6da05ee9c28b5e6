/*
 * Error consumer for submitForm's chains: it casts the held presenter to
 * CreateSubmissionPresenterImp and passes the Throwable to its handleError. Indices 0 to 3 take
 * identical branches, so any of them gives the same result. The presenter must be that class, or
 * the cast fails on the first error.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final Object presenter;
    public final int kind;

    /**
     * The index is stored as kind and the presenter as an untyped Object that each branch casts.
     */
    public ErrorConsumer(int index, Object obj) {
        this.kind = index;
        this.presenter = obj;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                Throwable exception = (Throwable) o;
                ((CreateSubmissionPresenterImp) this.presenter).handleError(exception);
                break;
            }
            case 1: {
                Throwable exception = (Throwable) o;
                ((CreateSubmissionPresenterImp) this.presenter).handleError(exception);
                break;
            }
            case 2: {
                Throwable exception = (Throwable) o;
                ((CreateSubmissionPresenterImp) this.presenter).handleError(exception);
                break;
            }
            case 3: {
                Throwable exception = (Throwable) o;
                ((CreateSubmissionPresenterImp) this.presenter).handleError(exception);
                break;
            }
            // A kind outside 0 to 3 throws a NullPointerException, since throw null does so, the
            // first time an error arrives.
            default: {
                throw null;
            }
        }
    }
}
