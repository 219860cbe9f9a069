// Stand-in for Google Sign-In (a sign-in service): GoogleSignInAccount, the account typed on the stand-in
// sign-in screen.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String givenName, String familyName, String idToken) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Set even when the options never called requestIdToken, unlike Google Sign-In, which then
     * gives null.
     */
    public String getIdToken() {
        return idToken;
    }
}
