/*
 * Presenter for the master screen: the constructor rejects null user, app and local repositories
 * and a null scheduler provider, passes only the scheduler provider to the base presenter, and
 * keeps no repository in a field.
 */
package id.co.fenbetec.absenku.ui.master;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.di.master.MasterContract;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

public final class MasterPresenterImp extends BasePresenterImp<app.ui.base.MvpView> implements MasterContract {

    @Inject
    public MasterPresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        // Each check throws when its argument is null and names the parameter in the error, so a
        // missing dependency fails at construction.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

    }
}
