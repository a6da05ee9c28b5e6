/*
 * Login presenter contract. login takes email, password and FCM token in that order, as
 * LoginValidatorListener passes them.
 */
package app.login;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

public interface LoginPresenter extends MvpPresenter<MvpView> {
    void login(String str, String str2, String str3);
}
