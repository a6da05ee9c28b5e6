/*
 * Presenter contract for settings: reads the user, notification flag, save-photo flag and selfie
 * timer, and writes the notification flag and timer, each call taking a Context.
 */
package app.settings;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface SettingsPresenter extends MvpPresenter<SettingsView> {

    UserDto getUser(Context context);

    Boolean isNotificationEnabled(Context context);

    void saveSelfieTimer(Context context, int timer);

    void setNotificationEnabled(Context context, boolean enabled);

    void setSelfieTimer(Context context, int timer);

    Integer getSelfieTimer(Context context);

    Boolean isSavePhoto(Context context);
}
