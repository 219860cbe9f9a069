// Stand-in for Firebase Auth's GoogleAuthProvider: turns the Google sign-in stand-in's id token
// into a credential. That token carries the account's name and e-mail ("standin-token:<name>:<email>").
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new Credential(idToken);
    }

    static final class Credential extends AuthCredential {
        final String idToken;

        Credential(String idToken) {
            this.idToken = idToken;
        }

        /** The e-mail the token carries: the text after its last ':' (the whole token if none). */
        String email() {
            String token = idToken == null ? "" : idToken;
            return token.substring(token.lastIndexOf(':') + 1).trim();
        }

        /** The name the token carries: the text between its first and last ':' (empty if none). */
        String name() {
            String token = idToken == null ? "" : idToken;
            int first = token.indexOf(':');
            int last = token.lastIndexOf(':');
            return first < last ? token.substring(first + 1, last).trim() : "";
        }
    }
}
