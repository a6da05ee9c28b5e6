package app.inbox;

import org.jetbrains.annotations.NotNull;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract the inbox presenter drives for loading, empty, retry and result states.
 */
public interface InboxView extends MvpView {
	void closeScreen();

	void hideEmptyState();

	void hideLoading14();

	void refreshComplete();

	/**
	 * Submission and IBC data are non-null; the id carries no nullness annotation.
	 */
	void showSubmissionDetail(String id, @NotNull SubmissionDto submission, @NotNull IBCDto ibcDto);

	void showMessage(@NotNull String str);

	void showRetry();

	void hideProgress();

	void showNoConnection();

	void showEmptyState5();

	void showLoading13();

	void showSubmissions(@NotNull ArrayList<SubmissionDto> arrayList);
}
