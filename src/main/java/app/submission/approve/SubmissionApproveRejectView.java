package app.submission.approve;

import app.ui.base.MvpPresenter;

public interface SubmissionApproveRejectView extends MvpPresenter<Object> {

}
