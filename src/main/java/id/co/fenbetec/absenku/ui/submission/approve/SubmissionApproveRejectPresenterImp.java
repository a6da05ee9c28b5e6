/*
 * Passes the scheduler provider up to BasePresenterImp and declares nothing else; the two injected
 * repositories are received but not kept, so the presenter holds no data of its own.
 */
package id.co.fenbetec.absenku.ui.submission.approve;

import app.submission.approve.SubmissionApproveRejectView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import app.ui.base.MvpView;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements SubmissionApproveRejectView, the type the activity injects as its presenter and
 * attaches itself to.
 */
public final class SubmissionApproveRejectPresenterImp extends BasePresenterImp<MvpView> implements SubmissionApproveRejectView {

    /**
     * Constructor
     */

    @Inject
    public SubmissionApproveRejectPresenterImp(
            UserRepository userRepository,
            PresensiRepository referenceRepository,
            SchedulerProvider provider) {

        // must be called BasePresenterImp
        super(provider);

        // allocated but never stored
        new ArrayList<>();
    }
}
