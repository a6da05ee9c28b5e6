/*
 * Shows the loading indicator through the presenter's view helper when an openSubmission request
 * is subscribed, as its doOnSubscribe step, and ignores the value it is given. Variant 0 serves
 * the IBC request and variant 1 the tenant request, and both behave identically.
 */
package id.co.fenbetec.absenku.ui.viewfile;

import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumerSubmission<T> implements Consumer<Object> {
    // which call site this instance serves
    public final int variant;
    public final Object presenter;

    public ShowLoadingConsumerSubmission(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch(this.variant) {
            case 0: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().showLoading();
                return;
            }
            case 1: {
                ((ViewFilePresenterImp)this.presenter).getViewHelper().showLoading();
                return;
            }
            default: {
                // Any other variant throws a NullPointerException.
                throw null;
            }
        }
    }
}
