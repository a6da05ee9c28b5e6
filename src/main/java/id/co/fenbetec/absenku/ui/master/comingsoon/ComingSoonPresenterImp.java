/*
 * Presenter for a placeholder screen. Its injected constructor null-checks every argument through
 * Kotlin parameter checks, hands the scheduler provider to the base presenter and also keeps it in
 * its own field. It adds no screen logic of its own.
 */
package id.co.fenbetec.absenku.ui.master.comingsoon;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.comingsoon.ComingSoonPresenter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class ComingSoonPresenterImp extends BasePresenterImp<app.ui.base.MvpView> implements ComingSoonPresenter {

    /**
     * The same SchedulerProvider instance given to the base constructor, assigned once and final.
     */
    public final SchedulerProvider schedulerProvider2;

    @Inject
    public ComingSoonPresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        schedulerProvider2 = provider;
    }
}
