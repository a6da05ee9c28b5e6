/*
 * Presenter contract that drives AddTestingView: it returns the user and, given a Context, loads a
 * detail by id, saves a submission or uploads a file.
 */
package testing.listjadwal.addjadwal;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface AddTestingPresenter extends MvpPresenter<AddTestingView> {
  UserDto getUser(Context context);
  void loadDetail(Context context, String id);
  void saveSubmission(Context context, String dtoModel);
  void uploadFile(Context context, String file);
}
