// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: the failure of a phone
// sign-in whose code is not the one "sent" for its verification id.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
