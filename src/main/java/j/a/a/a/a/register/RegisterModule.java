/*
 * Dagger module that provides RegisterPresenter as a RegisterPresenterImp built from the user
 * repository and scheduler provider, checking both for null before construction.
 */
package j.a.a.a.a.register;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.register.RegisterPresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

/**
 * Module untuk injector dependency.
 */
@Module
public final class RegisterModule {

  @Provides
  public final RegisterPresenter provideRegisterPresenter(UserRepository userRepository,
      SchedulerProvider provider) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(provider, "provider");
    return new RegisterPresenterImp(userRepository, provider);
  }
}
