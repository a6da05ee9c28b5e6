// Stand-in for Firebase Authentication (com.google.firebase.auth, library
// com.google.firebase:firebase-auth, not served by the Maven registry), with only the members this
// app calls. Phone sign-in is a Google service; this plain stand-in lets the app's code run
// without it: it "verifies" a phone number by handing the callbacks a verification id and a
// credential at once, and never sends an SMS.
// The credential of one phone verification: its verification id and the code.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;
    private final String phoneNumber;

    PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getSmsCode() {
        return smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    String getPhoneNumber() {
        return phoneNumber;
    }
}
