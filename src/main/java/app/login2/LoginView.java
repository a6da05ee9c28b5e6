package app.login2;

import app.ui.base.MvpView;

import d1.e.a.b.d.k.d;

/**
 * View side of the login screen, driven by the login presenter.
 */
public interface LoginView extends MvpView {
    void hideProgress();

    void onApiClientReady(d apiClient);

    void showError(String message);

    void showMessage(String message);

    void showProgress();
}
