// Stand-in for Firebase Auth's AuthCredential: what signInWithCredential takes. Made only by
// GoogleAuthProvider and PhoneAuthProvider.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
