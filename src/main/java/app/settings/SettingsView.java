/*
 * View contract letting the settings presenter show error or informational message text.
 */
package app.settings;

import app.ui.base.MvpView;

public interface SettingsView extends MvpView {

    void showError(String message);

    void showMessage(String message);
}
