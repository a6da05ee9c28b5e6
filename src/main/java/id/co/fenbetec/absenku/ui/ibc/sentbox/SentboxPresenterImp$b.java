/*
 * Adapts a SentboxPresenterImp to an RxJava Consumer that acts as an error callback. The received
 * object is cast to Throwable and handed to the presenter's handleError. Modes 0 and 1 run
 * identical code, and any other mode throws a NullPointerException.
 */
package id.co.fenbetec.absenku.ui.ibc.sentbox;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

public final class SentboxPresenterImp$b<T> implements Consumer {
    // 0 for the standard request, 1 for the tenant request
    public final int mode;
    public final Object presenter;

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 1: {

                Throwable throwable2 = (Throwable) object;
                // The presenter must be a SentboxPresenterImp or the cast throws
                // ClassCastException.
                BasePresenterImp sentboxPresenterImp = (SentboxPresenterImp) this.presenter;
                // The Kotlin intrinsic throws if the throwable is null, so handleError never
                // receives null from here.
                Intrinsics.checkExpressionValueIsNotNull(throwable2, "");
                sentboxPresenterImp.handleError(throwable2);
                break;
            }
            case 0: {

                Throwable throwable3 = (Throwable) object;
                BasePresenterImp sentboxPresenterImp = (SentboxPresenterImp) this.presenter;
                Intrinsics.checkExpressionValueIsNotNull(throwable3, "");
                sentboxPresenterImp.handleError(throwable3);
                break;
            }
            default:
                throw null;
        }
    }

    public SentboxPresenterImp$b(int mode, Object presenter) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
