/*
 * Dagger module that binds SuperiorApprovalPresenter to a SuperiorApprovalPresenterImp built from
 * the user repository, the presensi repository and the scheduler provider. The method is unscoped,
 * so each request creates a new presenter.
 */
package app.superior.approval;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SuperiorApprovalModule {

    @Provides
    public final SuperiorApprovalPresenter provideSuperiorApprovalPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new SuperiorApprovalPresenterImp(userRepository, referenceRepository, provider);
    }

}
