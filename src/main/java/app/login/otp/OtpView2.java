/*
 * View contract the OTP presenter drives. It receives the flag list to display, plus error and
 * plain messages as strings.
 */
package app.login.otp;

import id.co.fenbetec.absenku.data.model.local.FlagDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface OtpView2 extends MvpView {

    void showError(String message);

    void showFlags(ArrayList<FlagDto> flags);

    void showMessage(String message);

}
