// Stand-in for Firebase's FirebaseTooManyRequestsException (com.google.firebase): the SMS quota
// error. The stand-in never runs out of quota; the type is only checked with `is`.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
