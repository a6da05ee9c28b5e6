/*
 * RxJava error consumer for corporate login streams. Each Throwable is first reported to Firebase
 * Crashlytics, both as a recorded exception and as a log line, prefixed with a caller-chosen tag.
 * The error is then passed to the presenter's shared error handling.
 */
package app.login.corporate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;
import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp;

public final class LoginErrorConsumer<T> implements Consumer<Throwable> {
    public final String tag;
    public final LoginCorporatePresenterImp presenter;

    public LoginErrorConsumer(LoginCorporatePresenterImp loginCorporatePresenterImp, String tag) {
        this.presenter = loginCorporatePresenterImp;
        this.tag = tag;
    }

    @Override
    public void accept(Throwable error) {
        Throwable throwable = error;
        // Record the failure with a log line, then let the presenter handle it
        FirebaseCrashlytics.getInstance().recordException(new Exception("Login: " + this.tag + ", " + throwable));
        // This log line uses only getMessage, so an error without a message logs "Login: auth,
        // null".
        FirebaseCrashlytics.getInstance().log("Login: " + this.tag + ", " + throwable.getMessage());
        BasePresenterImp basePresenterImp = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        // handleError is declared on BasePresenterImp, so what the user sees depends on that class
        // or the presenter's override of it.
        basePresenterImp.handleError(throwable);
    }
}
