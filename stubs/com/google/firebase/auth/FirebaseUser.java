// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, made by the stand-in FirebaseAuth
// from a Google credential (e-mail, name) or a verified phone number.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;
    private final String phoneNumber;

    FirebaseUser(String uid, String email, String displayName, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** No profile pictures here. */
    public Uri getPhotoUrl() {
        return null;
    }
}
