/*
 * Contract for the forgot-password presenter, with one call that starts sending a reset email to
 * the given address.
 */
package app.forgotpassword.handlers;

import app.ui.base.MvpPresenter;

public interface ForgotPasswordPresenter extends MvpPresenter<app.ui.base.MvpView> {

    void sendResetEmail(String email);
}
