/*
 * Contract for the dashboard presenter, bound to a DashboardView through MvpPresenter. It loads
 * and reloads the dashboard, logs out, sends and saves the token, and saves or returns title,
 * status and location, plus work mode, time and check-in state.
 */
package app.dashboard;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

public interface DashboardPresenter extends MvpPresenter<DashboardView> {
    UserDto getUser(Context context);

    Boolean isTokenUpdated();

    void loadDashboard(Context context);

    void logout(Context context);

    void reload(Context context);

    void saveToken(String token);

    String getTitle();

    void saveTitle(String title);

    void updateToken(Context context, String token);

    String getStatus();

    void saveStatus(String status);

    void clearData();

    void saveLocation(String location);

    String getLocation();

    String getWorkMode();

    String getTime();

    Boolean isCheckedIn();
}
