/*
 * Presenter contract for the inbox. The screen starts it with a context, forwards search text and
 * item selections to it, and asks it to reload the inbox.
 */
package app.inbox;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpPresenter;

public interface InboxPresenter extends MvpPresenter<InboxView> {
	void selectSubmission(@Nullable String id, @Nullable SubmissionDto submission);

	void search(@NotNull String str);

	void loadInbox(@NotNull Context context);

	void start(@NotNull Context context);
}
