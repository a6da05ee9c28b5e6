// Stand-in for Firebase Authentication (com.google.firebase.auth, library
// com.google.firebase:firebase-auth, not served by the Maven registry), with only the members this
// app calls. Phone sign-in is a Google service; this plain stand-in lets the app's code run
// without it: it "verifies" a phone number by handing the callbacks a verification id and a
// credential at once, and never sends an SMS.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
