/*
 * Splash screen contract: showLoading23, hideLoading26 and navigation to the dashboard.
 */
package splash;

import app.ui.base.MvpView;

public interface SplashView extends MvpView {

    void showLoading23();
    void hideLoading26();
    void navigateToDashboard();
}
