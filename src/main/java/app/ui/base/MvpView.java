/*
 * View contract that presenters drive to show loading, empty, network, connectivity and message
 * states, where showStatusMessage also takes a success flag.
 */
package app.ui.base;

public interface MvpView {
    void hideLoading();

    void showEmptyState();

    void showErrorMessage(String message);

    void showLoading();

    void showNetworkError();

    void showNoInternet();

    void showStatusMessage(String message, boolean success);

    void showSuccessMessage(String message);

    void showWarningMessage(String message);
}
