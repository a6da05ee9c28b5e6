/*
 * Dagger module that builds the master presenter from three repositories and a scheduler provider.
 */
package app.di.master;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.master.MasterPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class MasterModule {
    /**
     * When Dagger needs a MasterContract from this module it calls this method, and because it has
     * no scope annotation each injection gets a new presenter. Every argument is first checked for
     * null, failing with that parameter's name, and then all four are passed to MasterPresenterImp
     * in the same order.
     */
    @Provides
    public final MasterContract provideMasterPresenter(UserRepository userRepository,
                                                 AppRepository informasiRepository,
                                                 LocalRepository orderRepository,
                                                 SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        return new MasterPresenterImp(userRepository, informasiRepository, orderRepository, provider);
    }

}
