/*
 * Presenter for the team screen, driving a TeamMvpView; showTeamSetup is told whether the load is
 * a refresh.
 */
package team.ui;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface TeamView extends MvpPresenter<TeamMvpView> {
    void showLegendSheet(Context context);

    void showTeamSetup(Context context, boolean isRefresh);
}
