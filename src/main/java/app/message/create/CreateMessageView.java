/*
 * Callbacks for showing a message text and for showing or hiding a loading state.
 */
package app.message.create;

import app.ui.base.MvpView;

public interface CreateMessageView extends MvpView {
    void showMessage(String message);
    void showMessageLoading();
    void hideMessageLoading();
}
