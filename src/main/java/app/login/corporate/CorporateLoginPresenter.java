/*
 * Presenter contract for corporate login, bound to CorporateLoginView. Its login call takes an
 * email, a password, an auth type and a Context.
 */
package app.login.corporate;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface CorporateLoginPresenter extends MvpPresenter<CorporateLoginView> {
    void dispose();

    void loginWithCredentials(String email, String password, String authType, Context context);
}
