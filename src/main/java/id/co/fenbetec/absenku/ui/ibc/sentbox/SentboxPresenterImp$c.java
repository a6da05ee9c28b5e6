/*
 * Adapts a SentboxPresenterImp to an RxJava Consumer that receives the subscription's Disposable
 * and shows the view's loading indicator. The Disposable itself is ignored. Modes 0 and 1 behave
 * alike, and any other mode throws a NullPointerException.
 */
package id.co.fenbetec.absenku.ui.ibc.sentbox;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SentboxPresenterImp$c<T> implements Consumer {
    // 0 for the standard request, 1 for the tenant request
    public final int mode;
    public final Object presenter;

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 1: {

                // The cast only checks the argument's type; the local is never read.
                Disposable b2 = (Disposable) object;
                ((SentboxPresenterImp) this.presenter).getViewHelper().showLoading();
                break;
            }
            case 0: {

                Disposable b3 = (Disposable) object;
                ((SentboxPresenterImp) this.presenter).getViewHelper().showLoading();
                break;
            }
            default:
                throw null;
        }
    }

    public SentboxPresenterImp$c(int mode, Object presenter) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
