/*
 * Presenter for OTP login verification: it sends a code and resends it.
 */
package app.login.verification;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface OtpPresenter extends MvpPresenter<OtpVerificationView> {
    void sendVerificationCode(String phone, String icccd, Context activity);
    void resendOtp();
}
