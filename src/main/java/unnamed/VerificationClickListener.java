package unnamed;

import android.view.View;

import com.google.firebase.auth.PhoneAuthProvider;
import com.mukesh.OtpView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;

/**
 * Click handlers for LoginVerificationOTPActivity, chosen by action: 0 back, 1 verify the typed
 * code, 2 change the phone number (back to the number screen).
 */
public final class VerificationClickListener implements View.OnClickListener {
    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * This is held as Object and cast on each click, so it must be a LoginVerificationOTPActivity
     * or the click throws ClassCastException.
     */
    public final Object activity;

    public VerificationClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        LoginVerificationOTPActivity activity = (LoginVerificationOTPActivity) this.activity;
        // Only action 1 verifies; 0 and 2 both go back.
        if (action == 1) {
            String code = String.valueOf(((OtpView) activity.getCachedView(R.id.otp_view)).getText());
            // A code shorter than six characters is refused here with a warning and never reaches
            // Firebase.
            if (code.length() < 6) {
                activity.showWarningMessage(activity.getString(R.string.label_incorrect_verification_code));
            } else {
                // The credential pairs the typed code with the activity's verificationId.
                activity.signInWithCredential(PhoneAuthProvider.getCredential(activity.verificationId, code));
            }
        } else {
            activity.onBackPressed();
        }
    }
}
