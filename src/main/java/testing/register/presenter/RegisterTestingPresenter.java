/*
 * Presenter contract for RegisterTestingView: it returns the user, and saves a draft or submits
 * the form from a model string.
 */
package testing.register.presenter;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface RegisterTestingPresenter extends MvpPresenter<RegisterTestingView> {
  UserDto getUser(Context context);
  void saveDraft(Context context, String model);
  void submitForm(Context context, String model);
}
