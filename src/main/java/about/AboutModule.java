/*
 * Dagger module that provides the About screen presenter. It builds an AboutPresenterImp from the
 * injected user repository, presence repository and scheduler provider.
 */
package about;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.about.AboutPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class AboutModule {
  @Provides
  public final AboutPresenter provideAboutPresenter(UserRepository userRepository, PresensiRepository referenceRepository,
                                                          SchedulerProvider provider) {
    // Each argument is checked in turn, and a null one throws with that parameter's name before
    // any presenter is created.
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");

    return new AboutPresenterImp(userRepository, referenceRepository, provider);
  }
}
