/*
 * Presenter contract for the disposition list. The screen starts it with a context, forwards
 * search text and item selections to it, and asks it to reload the submissions.
 */
package app.disposition.list;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpPresenter;

public interface DispositionListPresenter extends MvpPresenter<DispositionListView> {
	void start(@NotNull Context context);

	void search(@NotNull String str);

	void selectSubmission(@Nullable String id, @Nullable SubmissionDto submission);

	void loadSubmissions(@NotNull Context context);
}
