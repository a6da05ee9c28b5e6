/*
 * Firebase phone-auth callbacks that drive the OTP screen of LoginVerificationOTPActivity.
 * onCodeSent stores the verification id and the resend token on the activity; ResendCountDownTimer
 * later reads the token to force a resend. onVerificationCompleted fills in the OTP field and
 * starts sign-in. The timeout and failure callbacks stop the countdown or show an error.
 */
package app.login.verification;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.mukesh.OtpView;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

public final class OtpVerificationCallbacks extends OnVerificationStateChangedCallbacks {


    /**
     * Screen whose fields and cached views these callbacks read and update.
     */
    public final LoginVerificationOTPActivity activity;

    public OtpVerificationCallbacks(LoginVerificationOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(String p0) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        super.onCodeAutoRetrievalTimeOut(p0);
        // Auto-retrieval has ended, so the countdown is stopped. The code below puts the resend
        // prompt in place of the remaining time.
        activity.getCountdownTimer().cancel();
        TextView lblSecond = (AppCompatTextView) activity.getCachedView(R.id.lbl_second);
        lblSecond.setText("");
        TextView lblResend = (AppCompatTextView) activity.getCachedView(R.id.lbl_resend);
        lblResend.setText(activity.getString(R.string.label_resend_code_without_comma));
    }

    @Override
    public void onCodeSent(String verificationId, ForceResendingToken token) {
        Intrinsics.checkParameterIsNotNull(verificationId, "verificationId");
        Intrinsics.checkParameterIsNotNull(token, "token");

        // Kept on the activity so that later steps can use the id Firebase issued for this send.
        activity.verificationId = verificationId;
        // Read by ResendCountDownTimer when the user asks to resend, and passed to
        // setForceResendingToken.
        activity.resendCallbacks = token;
        ((ButtonLoading) activity.getCachedView(R.id.btn_login)).setLoading(false);
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        Intrinsics.checkParameterIsNotNull(credential, "credential");
        ((OtpView) activity.getCachedView(R.id.otp_view)).setText(credential.getSmsCode());
        ((ButtonLoading) activity.getCachedView(R.id.btn_login)).setLoading(true);
        // Fills the OTP field with the credential's SMS code and sets the button to loading before
        // sign-in. This lets the user see the code that was used while the request runs.
        activity.signInWithCredential(credential);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Too many requests produces a dedicated message; any other FirebaseException shows
        // its own message.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // failing.
            activity.showErrorMessage(String.valueOf(e.getMessage()));

        } else if (e instanceof FirebaseTooManyRequestsException) {
            // Uses a fixed string resource instead of the exception's own text.
            activity.showErrorMessage(activity.getString(R.string.label_device_terdeteksi));
        } else {
            activity.showErrorMessage(String.valueOf(e.getMessage()));
        }
    }

}
