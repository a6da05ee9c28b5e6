/*
 * Dagger module that provides MapPresenter as a ViewMapPresenterImp. It builds the presenter from
 * four injected repositories and a SchedulerProvider.
 */
package app.map;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.viewmap.ViewMapPresenterImp;

@Module
public final class MapPresenterModule {
    @Provides
    public final MapPresenter provideMapPresenter(UserRepository userRepository,
                                                  PresensiRepository referenceRepository,
                                                  AppRepository informasiRepository,
                                                  LocalRepository orderRepository,
                                                  SchedulerProvider provider) {
        // Each dependency is checked for null here, so a missing binding fails at provision and
        // not later inside the presenter.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // The arguments are positional and go by type, in the order user, presensi, app, local,
        // scheduler. The parameter names do not match their types, so keep this order if either
        // signature changes.
        return new ViewMapPresenterImp(userRepository,
                referenceRepository,
                informasiRepository,
                orderRepository,
                provider);
    }
}
