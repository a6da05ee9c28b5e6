// Stand-in for Firebase Authentication (com.google.firebase.auth, library
// com.google.firebase:firebase-auth, not served by the Maven registry), with only the members this
// app calls. Phone sign-in is a Google service; this plain stand-in lets the app's code run
// without it: it "sends" a code for a phone number (printed, standing in for the SMS) and hands
// the callbacks the verification id; the code the user types signs in.
// verifyPhoneNumber issues 6 random digits for a new verification id, prints them as the SMS and
// posts onCodeSent(verification id, token) to the main thread. There is no instant verification:
// getCredential(id, typed code) and FirebaseAuth.signInWithCredential decide. No network is used.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Timeout, activity and resend token are ignored, and only onCodeSent is ever called; Firebase
     * also reports timeouts, automatic verification and failures.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String verificationId = UUID.randomUUID().toString();
        final String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        final String phoneNumber = options.phoneNumber;
        options.auth.issue(verificationId, code);
        System.out.println("SMS to " + phoneNumber + ": your verification code is " + code);
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** The credential for the code the user typed; signing in checks it against the issued one. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode, null);
    }

    /** Lets a later request for the same number count as a resend. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
