/*
 * Callbacks the disposition list presenter uses to drive the screen: progress, empty state,
 * load-more paging, refresh completion, messages, no-connection and retry states, and showing the
 * submission list or one submission's detail.
 */
package app.disposition.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface DispositionListView extends MvpView {
	void closeScreen();

	void hideProgress();

	void hideEmptyState();

	void setupLoadMore();

	void refreshComplete();

	void showSubmissionDetail(@Nullable String id, @NotNull SubmissionDto submission, @NotNull IBCDto ibcDto);

	void showMessage(@NotNull String str);

	void clearSubmissions();

	void stopLoadMore();

	void showNoConnection();

	void showSubmissions(@NotNull ArrayList<SubmissionDto> arrayList);

	void showRetry();
}
