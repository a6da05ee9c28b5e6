// Stand-in for Firebase Authentication (com.google.firebase.auth, library
// com.google.firebase:firebase-auth, not served by the Maven registry), with only the members this
// app calls. Phone sign-in is a Google service; this plain stand-in lets the app's code run
// without it: it "verifies" a phone number by handing the callbacks a verification id and a
// credential at once, and never sends an SMS.
// The signed-in user (here only a phone number and an id).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
