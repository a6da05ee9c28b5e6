package app.login.corporate;

import h1.d.e0.a;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp;

/**
 * RxJava action that hides the progress indicator; it has to run on both success and error to
 * avoid a stuck spinner.
 */
public final class HideLoadingAction implements a {
    public final LoginCorporatePresenterImp presenter;

    public HideLoadingAction(LoginCorporatePresenterImp loginCorporatePresenterImp) {
        this.presenter = loginCorporatePresenterImp;
    }

    @Override
    public final void run() {
        this.presenter.getViewHelper().hideProgress();
    }
}
