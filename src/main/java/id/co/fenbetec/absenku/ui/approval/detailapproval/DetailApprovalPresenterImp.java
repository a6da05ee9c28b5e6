/*
 * Presenter for a plain MvpView that does no work beyond construction: it hands the scheduler
 * provider to BasePresenterImp and passes the user repository, the presence repository and the
 * provider, each with its name, to CommonHelpers.checkNotNullParams. It keeps no fields of its
 * own.
 */
package id.co.fenbetec.absenku.ui.approval.detailapproval;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import j.a.a.a.a.f.detailapproval.DetailApprovalPresenter;
import app.rx.scheduler.SchedulerProvider;
import app.ui.base.MvpView;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;

import javax.inject.Inject;

public final class DetailApprovalPresenterImp extends BasePresenterImp<MvpView> implements DetailApprovalPresenter {

    @Inject
    public DetailApprovalPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkNotNullParams(
                userRepository, "userRepository",
                referenceRepository, "referenceRepository",
                provider, "provider"
        );

        new ArrayList<>();
    }

}
