/*
 * RxJava Action that hides the login progress through the presenter's view helper each time it
 * runs. It takes no value and holds no state besides the presenter.
 */
package app.login.corporate;

import io.reactivex.functions.Action;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp;

public final class HideLoadingAction implements Action {
    public final LoginCorporatePresenterImp presenter;

    public HideLoadingAction(LoginCorporatePresenterImp loginCorporatePresenterImp) {
        this.presenter = loginCorporatePresenterImp;
    }

    @Override
    public final void run() {
        this.presenter.getViewHelper().hideProgress();
    }
}
