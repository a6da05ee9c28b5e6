/*
 * CountDownTimer that shows the time left before an OTP can be resent and then turns the resend
 * label into a one-shot button. onTick writes the remaining milliseconds to the activity and
 * formats them as minutes:seconds. onFinish clears the time and arms lbl_resend. A tap removes its
 * own listener, restarts the activity's countdown timer, and asks Firebase to verify the stored
 * phone again. It uses the activity's auth, its callbacks and, when one exists, the resend token
 * saved by OtpVerificationCallbacks.
 */
package app.login.verification;

import android.os.CountDownTimer;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;

import java.util.concurrent.TimeUnit;

public final class ResendCountDownTimer extends CountDownTimer {

    public final LoginVerificationOTPActivity activity;

    public ResendCountDownTimer(LoginVerificationOTPActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stores the remaining time in milliseconds, despite the field name timeoutSeconds.
        activity.timeoutSeconds = millisUntilFinished;
        long seconds = millisUntilFinished / 1000;
        // 60 is the number of seconds per minute. For example, 125000 ms gives seconds 125,
        // minutes 2 and second 5, shown as "2:5" because no zero padding is added.
        long secondInMillies = 60;
        long minutes = seconds / secondInMillies;
        long second = seconds % secondInMillies;
        TextView lblSecond = ((AppCompatTextView) activity.getCachedView(R.id.lbl_second));
        Intrinsics.checkExpressionValueIsNotNull(lblSecond, "lbl_second");
        lblSecond.setText(minutes + ":" + second);
    }

    @Override
    public void onFinish() {
        // Stops the timer before the resend state is shown.
        cancel();
        TextView lblSecond = (AppCompatTextView) activity.getCachedView(R.id.lbl_second);
        lblSecond.setText("");
        TextView lblResend = (AppCompatTextView) activity.getCachedView(R.id.lbl_resend);
        lblResend.setText(activity.getString(R.string.label_resend_code_without_comma));

        ((AppCompatTextView) activity.getCachedView(R.id.lbl_resend)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Removes the handler at once, so repeated taps send only one request. The next
                // onFinish installs it again.
                v.setOnClickListener(null);
                LoginVerificationOTPActivity activity = ResendCountDownTimer.this.activity;
                // Restarts the countdown, which reinstalls this handler when it finishes.
                activity.getCountdownTimer().start();
                // A null phone becomes the text "null" here.
                String phoneText = String.valueOf(activity.phone);
                ForceResendingToken resendToken = ResendCountDownTimer.this.activity.resendCallbacks;

                // Firebase waits 60 seconds for SMS auto-retrieval before
                // onCodeAutoRetrievalTimeOut fires.
                long timeoutSeconds = 60;
                TimeUnit unit = TimeUnit.SECONDS;
                FirebaseAuth firebaseAuth = activity.auth;
                // auth is a late-initialised property; reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (firebaseAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                PhoneAuthOptions.Builder builder = new PhoneAuthOptions.Builder(firebaseAuth);
                builder.setPhoneNumber(phoneText);
                builder.setTimeout(Long.valueOf(timeoutSeconds).longValue(), unit);
                builder.setActivity(activity);
                OnVerificationStateChangedCallbacks tVar = activity.callbacks;
                if (tVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                builder.setCallbacks(tVar);
                Intrinsics.checkExpressionValueIsNotNull(builder, "PhoneAuthOptions.newBuil… .setCallbacks(callbacks)");
                // Without a token from an earlier onCodeSent, this is sent as a fresh verification
                // instead of a forced resend.
                if (resendToken != null) {
                    builder.setForceResendingToken(resendToken);
                }
                PhoneAuthOptions options = builder.build();
                // The result comes back through the activity's callbacks, which update the
                // verification id and the token again.
                com.google.firebase.auth.PhoneAuthProvider.verifyPhoneNumber(options);
            }
        });

    }
}
