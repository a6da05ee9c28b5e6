/*
 * Presenter for the support screen with no state of its own; its behaviour comes from
 * BasePresenterImp, which is built with the scheduler provider.
 */
package id.co.fenbetec.absenku.ui.support;

import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import support.di.SupportPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public final class SupportPresenterImp extends BasePresenterImp<app.ui.base.MvpView> implements SupportPresenter {

    /**
     * Both repositories are only checked for null by name along with provider and are not kept in
     * any field.
     */
    @Inject
    public SupportPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkNotNullParams(
                userRepository, "userRepository",
                referenceRepository, "referenceRepository",
                provider, "provider");
        new ArrayList<>();
    }
}
