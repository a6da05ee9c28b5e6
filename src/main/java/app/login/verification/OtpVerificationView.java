/*
 * View contract for OTP verification that shows error and info messages.
 */
package app.login.verification;

import app.ui.base.MvpView;

public interface OtpVerificationView extends MvpView {
    void showError(String message);
    void showMessage(String message);

}
