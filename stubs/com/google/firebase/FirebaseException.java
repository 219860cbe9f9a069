// Stand-in for Firebase's FirebaseException (com.google.firebase): the base of the errors that
// the phone-verification callbacks hand over.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
