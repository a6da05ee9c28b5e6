/*
 * View contract that lets the presenter show a message or an error on the scan screen.
 */
package app.scanqrcode;

import app.ui.base.MvpView;

public interface ScanQrcodeView extends MvpView {

    void showMessage(String message);
    void showError(String error);
}
