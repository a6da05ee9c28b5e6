/*
 * Presenter contract for the About screen that hands out a UserDto through getUser.
 */
package about;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface AboutPresenter extends MvpPresenter<app.ui.base.MvpView> {
  UserDto getUser();
}
