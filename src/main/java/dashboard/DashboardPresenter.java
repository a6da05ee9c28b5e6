/*
 * Presenter contract for the dashboard: it loads the user and the slider list.
 */
package dashboard;

import app.ui.base.MvpPresenter;

public interface DashboardPresenter extends MvpPresenter<DashboardView> {

    void loadUser();
    void loadSliders();
}
