/*
 * Presenter contract for changing a password from an email, a new password and an OTP.
 */
package app.changepassword;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

public interface ChangePasswordPresenter extends MvpPresenter<MvpView> {
    void changePassword(String email, String password, String otp);
}
