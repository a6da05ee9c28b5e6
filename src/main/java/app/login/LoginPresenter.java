package app.login;

import app.ui.base.MvpPresenter;

public interface LoginPresenter extends MvpPresenter<Object> {
    /**
     * Arguments are email, password and push token, in that order.
     */
    void login(String str, String str2, String str3);
}
