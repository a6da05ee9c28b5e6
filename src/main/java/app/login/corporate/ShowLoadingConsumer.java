package app.login.corporate;

import h1.d.b0.b;
import h1.d.e0.f;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp;

/**
 * RxJava subscribe hook that shows the progress indicator when the login request is subscribed.
 */
public final class ShowLoadingConsumer<T> implements f<b> {
    public final LoginCorporatePresenterImp presenter;

    public ShowLoadingConsumer(LoginCorporatePresenterImp loginCorporatePresenterImp) {
        this.presenter = loginCorporatePresenterImp;
    }

    @Override
    public final void e(b disposable) {
        this.presenter.getViewHelper().showProgress();
    }
}
