/*
 * Presenter behind the about screen: getUser delegates to the injected UserRepository, and the
 * scheduler provider is passed up to BasePresenterImp.
 */
package id.co.fenbetec.absenku.ui.about;

import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import about.AboutPresenter;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

public final class AboutPresenterImp extends BasePresenterImp<app.ui.base.MvpView> implements AboutPresenter {

    public final UserRepository userRepository;

    @Inject
    public AboutPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        new ArrayList<>();
    }

    @Override
    public UserDto getUser() {
        return this.userRepository.getUser();
    }
}
