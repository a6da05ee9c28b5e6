/*
 * Dagger module that builds the More screen presenter from the user, app and local repositories
 * and a scheduler provider. Each argument is checked for null first, so a null value fails at once
 * with its parameter name rather than later inside the presenter.
 */
package app.more;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.master.more.MorePresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class MorePresenterModule {
    @Provides
    public final MorePresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new MorePresenterImp(userRepository, informasiRepository, orderRepository, provider);
    }
}
