/*
 * Decides which start path the splash view takes. getUser passes on the repository's stored user,
 * and checkSession makes one view call based on two checks in order: a stored user wins, then a
 * welcome flag kept in Hawk storage, else the fallback path.
 */
package id.co.fenbetec.absenku.ui.splash;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

import splash.SplashPresenter;
import splash.SplashView;

import javax.inject.Inject;

public final class SplashPresenterImp extends BasePresenterImp<SplashView> implements SplashPresenter {

    public final UserRepository userRepository;

    @Inject
    public SplashPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);

        this.userRepository = userRepository;
    }

    @Override
    public UserDto getUser(){
        return userRepository.getUser();
    }

    @Override
    public void checkSession() {
        if (userRepository.getUser() != null) {
            getViewHelper().hideLoading26();
        } else if (Hawk.get("welcome", Boolean.FALSE)) {
            getViewHelper().navigateToDashboard();
        } else {
            getViewHelper().showLoading23();
        }
    }

}
