/*
 * View contract the main login presenter drives: showing and hiding progress, error and plain
 * messages, and a callback that receives a ready GoogleApiClient.
 */
package app.login2;

import app.ui.base.MvpView;

import com.google.android.gms.common.api.GoogleApiClient;

public interface LoginView extends MvpView {
    void hideProgress();

    void onApiClientReady(GoogleApiClient apiClient);

    void showError(String message);

    void showMessage(String message);

    void showProgress();
}
