/*
 * Presenter contract for the More screen, bound to MoreView: it returns the current user, logs out
 * and reloads.
 */
package app.more;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface MorePresenter extends MvpPresenter<MoreView> {
    UserDto getUser();

    void logout(Context context);

    void reload(Context context);
}
