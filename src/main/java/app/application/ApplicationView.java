/*
 * Callbacks the application presenter uses to push results back to its screen: user, profile, menu
 * and submission data, plus message, warning, error, default and empty states.
 */
package app.application;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.MenuDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpView;

public interface ApplicationView extends MvpView {
    void showUserData(String str, UserDto userDto);

    void showMessage(String str);

    void showDefault();

    void showSubmission(String str, SubmissionDto submissionDto, IBCDto iBCDto);

    void showWarning(String str);

    void showMenu(MenuDto menuDto);

    void showError(String str);

    void showEmptyState();

    void showUser(UserDto userDto);

    void showProfile(ProfileDto profileDto);
}
