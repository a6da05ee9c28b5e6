/*
 * RxJava consumer of a Disposable, the value a stream passes to subscribe-time hooks. It shows the
 * login progress through the presenter's view helper and ignores the disposable itself.
 */
package app.login.corporate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp;

public final class ShowLoadingConsumer<T> implements Consumer<Disposable> {
    public final LoginCorporatePresenterImp presenter;

    public ShowLoadingConsumer(LoginCorporatePresenterImp loginCorporatePresenterImp) {
        this.presenter = loginCorporatePresenterImp;
    }

    @Override
    public final void accept(Disposable disposable) {
        this.presenter.getViewHelper().showProgress();
    }
}
