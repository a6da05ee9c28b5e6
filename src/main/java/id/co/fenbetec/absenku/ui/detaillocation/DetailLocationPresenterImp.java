/*
 * Presenter for the location detail screen that only null-checks its injected dependencies and
 * defines no behaviour of its own.
 */
package id.co.fenbetec.absenku.ui.detaillocation;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import detaillocation.DetailLocationPresenter;
import app.rx.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;
import app.ui.base.MvpView;

import java.util.ArrayList;

import javax.inject.Inject;

public final class DetailLocationPresenterImp extends BasePresenterImp<MvpView> implements DetailLocationPresenter {

    /**
     * Neither repository is stored; only the provider reaches the base class.
     */
    @Inject
    public DetailLocationPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        // Two lists are created but not kept
        new ArrayList<>();
        new ArrayList<>();
    }
}
