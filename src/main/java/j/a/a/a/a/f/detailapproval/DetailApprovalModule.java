/*
 * Dagger module that supplies the approval-detail presenter as a DetailApprovalPresenterImp, built
 * from the user and presensi repositories and the scheduler provider.
 */
package j.a.a.a.a.f.detailapproval;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.approval.detailapproval.DetailApprovalPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

/**
 * Module untuk injector dependency.
 */
@Module
public final class DetailApprovalModule {

  @Provides
  public final DetailApprovalPresenter provideDetailApprovalPresenter(UserRepository userRepository,
      PresensiRepository referenceRepository, SchedulerProvider provider) {
    // Each dependency is checked for null first, so a missing binding fails here rather than
    // inside the presenter.
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    return new DetailApprovalPresenterImp(userRepository, referenceRepository, provider);
  }
}
