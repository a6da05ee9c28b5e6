/*
 * Dagger module that supplies the application screen's presenter, building ApplicationPresenterImp
 * from three repositories and a scheduler provider once none of them is null.
 */
package app.application;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.master.application.ApplicationPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

@Module
public final class ApplicationModule {
    /**
     * Checks the arguments in declaration order and stops at the first null one, where
     * checkParameterIsNotNull throws naming that parameter. The scheduler argument is reported as
     * "provider". The presenter is built only when all four are non-null.
     */
    @Provides
    public final ApplicationPresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider schedulerProvider) {
        if (userRepository == null) {
            Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
            throw null;
        } else if (informasiRepository == null) {
            Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
            throw null;
        } else if (orderRepository == null) {
            Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
            throw null;
        } else if (schedulerProvider != null) {
            return new ApplicationPresenterImp(userRepository, informasiRepository, orderRepository, schedulerProvider);
        } else {
            Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
            throw null;
        }
    }
}
