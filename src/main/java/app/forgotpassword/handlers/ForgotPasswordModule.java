/*
 * Dagger module that supplies the forgot-password screen's presenter, built as a
 * LupaPasswordPresenterImp from the injected user repository and scheduler provider.
 */
package app.forgotpassword.handlers;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.forgotpassword.LupaPasswordPresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class ForgotPasswordModule {

    @Provides
    public final ForgotPasswordPresenter providePresenter(UserRepository userRepository, SchedulerProvider provider) {
        return new LupaPasswordPresenterImp(userRepository, provider);
    }
}
