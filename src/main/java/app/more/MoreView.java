/*
 * Screen operations the More presenter calls: show the user and show a message.
 */
package app.more;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpView;

public interface MoreView extends MvpView {
    void showUser(UserDto user);

    void showMessage(String message);
}
