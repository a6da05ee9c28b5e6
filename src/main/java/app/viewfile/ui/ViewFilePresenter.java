/*
 * Presenter contract for the file viewer: download a PDF keyed by a string, which the click
 * listeners pass as unixTime, and open one submission by id.
 */
package app.viewfile.ui;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpPresenter;

public interface ViewFilePresenter extends MvpPresenter<ViewFileView> {
    void downloadPdf(String str);

    void openSubmission(String str, SubmissionDto submissionDto);
}
