// Stand-in for Firebase Authentication (com.google.firebase.auth, library
// com.google.firebase:firebase-auth, not served by the Maven registry), with only the members this
// app calls. Phone sign-in is a Google service; this plain stand-in lets the app's code run
// without it: it "sends" a code for a phone number (printed, standing in for the SMS) and hands
// the callbacks the verification id; the code the user types signs in.
// Signing in accepts a PhoneAuthCredential that PhoneAuthProvider issued in this process and
// whose code matches; any other fails with FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** verification id -> code issued for it */
    private final Map<String, String> issuedCodes = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * The user is held in memory only, so a new process starts signed out, whereas Firebase
     * restores the last signed-in user.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String code;
            synchronized (issuedCodes) {
                code = issuedCodes.get(phone.getVerificationId());
            }
            if (code != null && code.equals(phone.getSmsCode())) {
                // The uid is a name-based UUID of the phone number text, not an id issued by
                // Firebase.
                final FirebaseUser user = new FirebaseUser(UUID.nameUUIDFromBytes(String.valueOf(phone.getPhoneNumber()).getBytes()).toString(), phone.getPhoneNumber());
                currentUser = user;
                return Tasks.forResult(new AuthResult() {
                    @Override
                    public FirebaseUser getUser() {
                        return user;
                    }
                });
            }
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid."));
    }

    void issue(String verificationId, String code) {
        synchronized (issuedCodes) {
            issuedCodes.put(verificationId, code);
        }
    }
}
