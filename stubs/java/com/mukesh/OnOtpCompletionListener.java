// Stand-in for OtpView's OnOtpCompletionListener (com.mukesh, library
// com.github.mukeshsolanki:android-otpview-pinview 2.x, not served by the Maven registry).
package com.mukesh;

public interface OnOtpCompletionListener {
    /** Called once all the OTP's boxes are filled. */
    void onOtpCompleted(String otp);
}
