/*
 * Dagger module that supplies the InOutPresenter binding. It builds an InOutPresenterImp from four
 * repositories and a scheduler provider, all injected by Dagger.
 */
package app.bellelor;

import dagger.Module;
import dagger.Provides;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.checkincheckout.InOutPresenterImp;

@Module
public final class PresenterModule {

    @Provides
    public final InOutPresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, PresensiRepository referenceRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        // Each dependency is checked first, so a null one throws before the presenter is built.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "provider");
        // The arguments are passed in a different order than received: referenceRepository goes
        // second and informasiRepository third. The method has no scope annotation, so Dagger
        // creates a new instance each time the binding is provided.
        return new InOutPresenterImp(userRepository, referenceRepository, informasiRepository, orderRepository, provider);
    }

}
