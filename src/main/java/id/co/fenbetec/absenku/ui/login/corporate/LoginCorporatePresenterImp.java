/*
 * Logs a corporate user in with e-mail, password and type, and on success sends a second
 * check-password request describing the user, device and app version. Both requests subscribe on
 * the io scheduler, deliver on the ui scheduler, and add their subscriptions to the inherited
 * disposables. The first request drives progress through the view helper, the second through
 * helper objects given this presenter. The user field starts as an empty UserDto and is replaced
 * by the server data after a successful login. Errors from the first request go to Crashlytics and
 * then to handleError.
 */
package id.co.fenbetec.absenku.ui.login.corporate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.repository.UserRepository;
import app.login.corporate.CorporateLoginPresenter;
import app.login.corporate.CorporateLoginView;
import app.login.corporate.HideLoadingAction;
import app.login.corporate.LoginCorporateResponseHandler;
import app.login.corporate.LoginErrorConsumer;
import app.login.corporate.ShowLoadingConsumer;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.CheckPasswordRequest;
import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class LoginCorporatePresenterImp extends BasePresenterImp<CorporateLoginView> implements CorporateLoginPresenter {
    public final UserRepository userRepository;
    /**
     * Never null: it is set to an empty UserDto in the constructor and only ever replaced by login
     * response data.
     */
    public UserDto user;

    @Inject
    public LoginCorporatePresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        user = new UserDto();
    }

    @Override
    public void loginWithCredentials(String email, String password, String type, Context context) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        loginRequest.setType(type);
        disposables.add(userRepository.login(loginRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showProgress())
                .doFinally(() -> getViewHelper().hideProgress())
                .subscribe(response -> {
                    // Three outcomes: success sends the check-password request; failure with any
                    // status other than 401 shows the server message; status 401 shows the empty
                    // state.
                    if (response.getSuccess()) {
                        // Stored before the second request starts, so it holds the login data even
                        // if check-password later fails.
                        user = response.getData();
                        String loginEmail = loginRequest.getEmail();
                        String nama = response.getData().getNama();
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        String versionName = packageInfo.versionName;
                        CheckPasswordRequest checkPasswordRequest = new CheckPasswordRequest();
                        // the username is the part of the e-mail before '@'
                        checkPasswordRequest.setUsername(loginEmail != null ? loginEmail.substring(0, loginEmail.indexOf('@')) : null);
                        checkPasswordRequest.setUsernameBy("1");
                        checkPasswordRequest.setEmail(loginEmail);
                        checkPasswordRequest.setName(nama);
                        // Sent as text, so SDK level 33 becomes "33".
                        checkPasswordRequest.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));
                        checkPasswordRequest.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                        // The model is appended after a fixed prefix, so model "X1" gives
                        // "ANDROID-X1".
                        checkPasswordRequest.setDeviceType("ANDROID-" + Build.MODEL);
                        checkPasswordRequest.setAppVersion(versionName);
                        // Added to the same disposables as the outer login call; the error
                        // consumer also gets the login e-mail.
                        disposables.add(userRepository.checkPassword(checkPasswordRequest)
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .doOnSubscribe(new ShowLoadingConsumer<>(this))
                                .doFinally(new HideLoadingAction(this))
                                .subscribe(new LoginCorporateResponseHandler(this), new LoginErrorConsumer(this, loginEmail))
                        );
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, throwable -> {
                    // The e-mail and the throwable's text are wrapped in a new Exception for
                    // Crashlytics, and a second log line uses String.valueOf so a null message
                    // logs as "null".
                    Exception exc = new Exception("Login: " + email + ", " + throwable);
                    FirebaseCrashlytics.getInstance().recordException(exc);
                    FirebaseCrashlytics.getInstance().log("Login: " + email + ", " + String.valueOf(throwable.getMessage()));
                    // Reporting comes first, then the inherited handleError deals with the error
                    // for the view.
                    handleError(throwable);
                })
        );
    }

    @Override
    public void dispose() {
        // Only sets the repository's welcome-shown flag to true; the subscriptions held in
        // disposables are left as they are.
        userRepository.setWelcomeShown(Boolean.TRUE);
    }
}
