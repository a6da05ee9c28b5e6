/*
 * Callbacks the inbox presenter uses: toggling the shimmer placeholder and progress, attaching and
 * detaching the load-more listener, showing and hiding its indicator, stopping refresh, messages,
 * and listing, clearing or detailing submissions.
 */
package app.inbox;

import org.jetbrains.annotations.NotNull;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract the inbox presenter drives for loading, paging, refresh and result states.
 */
public interface InboxView extends MvpView {
	void clearLoadMoreListener();

	void addLoadMoreListener();

	void hideLoadMore();

	void showLoadMore();

	void showSubmissionDetail(String id, @NotNull SubmissionDto submission, @NotNull IBCDto ibcDto);

	void showMessage(@NotNull String str);

	void hideShimmer();

	void hideProgress();

	void showShimmer();

	void stopRefreshing();

	void clearSubmissions();

	void showSubmissions(@NotNull ArrayList<SubmissionDto> arrayList);
}
