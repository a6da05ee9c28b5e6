/*
 * On subscription, calls showLoading on the view helper of the DispositionListPresenterImp in
 * target and ignores the value passed in. Modes 0 and 1 act the same, and any other throws
 * NullPointerException.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.list;

import io.reactivex.functions.Consumer;

// Shows the loading indicator when either letter request starts; mode selects the request branch
public final class SubscribeConsumer<T> implements Consumer {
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
            ((DispositionListPresenterImp) target).getViewHelper().showLoading();
            return;
        }
        ((DispositionListPresenterImp) target).getViewHelper().showLoading();
    }

    public SubscribeConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
