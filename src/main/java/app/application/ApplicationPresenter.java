/*
 * Contract for the presenter behind ApplicationView: it clears the cache, reads the version code,
 * reads and saves user, profile and token data, loads menus and profile, and logs out. Most calls
 * take a Context.
 */
package app.application;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface ApplicationPresenter extends MvpPresenter<ApplicationView> {
    void clearCache(Context context);

    Integer getVersionCode(Context context, String str);

    UserDto getUser();

    ProfileDto getProfile(Context context);

    void loadMenus(Context context);

    void saveProfile(Context context, ProfileDto profileDto);

    void saveToken(Context context, String str);

    void saveUser(Context context, UserDto userDto);

    void loadProfile(Context context);

    void logout(Context context);
}
