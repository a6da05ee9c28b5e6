/*
 * Presenter contract for the sentbox: load submissions, filter them by a search string, select one
 * submission by id, and show a picker. The refresh listener calls search with an empty string
 * before it calls loadSubmissions.
 */
package app.sentbox.ui;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpPresenter;

public interface SentboxPresenter extends MvpPresenter<SentboxView> {
    void loadSubmissions(Context context);

    void search(String str);

    void selectSubmission(String str, SubmissionDto submissionDto);

    void showPicker(Context context);
}
