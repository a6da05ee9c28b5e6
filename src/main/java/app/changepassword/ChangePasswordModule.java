/*
 * Dagger module that supplies the change-password presenter as a ChangePasswordPresenterImp built
 * from the user repository and scheduler provider; the provider is unscoped, so each request
 * builds a new one.
 */
package app.changepassword;

import dagger.Provides;

import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordPresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@dagger.Module
public final class ChangePasswordModule {
    @Provides
    public final ChangePasswordPresenter providePresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        return new ChangePasswordPresenterImp(userRepository, schedulerProvider);
    }
}
