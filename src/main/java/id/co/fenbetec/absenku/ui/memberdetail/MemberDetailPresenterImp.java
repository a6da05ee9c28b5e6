/*
 * Presenter for the member detail screen whose only work is handing the scheduler provider to
 * BasePresenterImp. It declares no fields or methods of its own.
 */
package id.co.fenbetec.absenku.ui.memberdetail;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.memberdetail.MemberDetailView;
import app.ui.base.MvpView;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class MemberDetailPresenterImp extends BasePresenterImp<MvpView> implements MemberDetailView {

    @Inject
    public MemberDetailPresenterImp(UserRepository userRepository,
                                    PresensiRepository referenceRepository,
                                    SchedulerProvider provider) {
        super(provider);
    }


}
