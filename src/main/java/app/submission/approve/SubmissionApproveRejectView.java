/*
 * Presenter contract that SubmissionPresenterModule binds; it adds no members to MvpPresenter.
 */
package app.submission.approve;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

public interface SubmissionApproveRejectView extends MvpPresenter<MvpView> {

}
