/*
 * View contract the corporate login presenter drives: showing and hiding progress, plus error and
 * plain messages.
 */
package app.login.corporate;

import app.ui.base.MvpView;

public interface CorporateLoginView extends MvpView {
    void hideProgress();

    void showError(String message);

    void showMessage(String message);

    void showProgress();
}
