/*
 * Presenter contract for OTP login, bound to OtpView2, with calls to load flags and to send an OTP
 * for a phone number, each given a Context.
 */
package app.login.otp;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface OtpPresenter extends MvpPresenter<OtpView2> {
    void dispose();

    void initFlags(Context context);

    void sendOtp(String phoneNumber, Context context);
}
