/*
 * Contract the overtime presenter drives: loading and refresh indicators, error text, an empty
 * state and the submission list.
 */
package overtime;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface OvertimeView extends MvpView {
  void hideLoading();

  void hideRefreshing();

  void showError(String message);

  void showEmpty();

  void showLoading();

  void showSubmissions(ArrayList<SubmissionDto> items);
}
