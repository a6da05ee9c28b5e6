/*
 * Splash presenter contract: it checks the session and exposes the current user.
 */
package splash;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface SplashPresenter extends MvpPresenter<SplashView> {

    void checkSession();

    UserDto getUser();
}
