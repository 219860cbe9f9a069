// Stand-in for Firebase Auth's FirebaseAuth: signs in locally. A Google credential gives a user
// made from the e-mail and name its id token carries (uid stable per e-mail, display name = that name, or
// made from the e-mail's local part when the token has none); a phone credential signs in only with the code PhoneAuthProvider "sent"
// for its verification id, else the task fails with FirebaseAuthInvalidCredentialsException.
// Results come as completed Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        if (credential instanceof GoogleAuthProvider.Credential) {
            String email = ((GoogleAuthProvider.Credential) credential).email();
            if (email.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The Google id token carries no account"));
            }
            String name = ((GoogleAuthProvider.Credential) credential).name();
            user = new FirebaseUser(uidFor("google:" + email.toLowerCase(Locale.ROOT)), email, name.isEmpty() ? nameFrom(email) : name, null);
        } else if (credential instanceof PhoneAuthCredential) {
            String phoneNumber = PhoneAuthProvider.verifiedNumber((PhoneAuthCredential) credential);
            if (phoneNumber == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The SMS verification code is invalid"));
            }
            user = new FirebaseUser(uidFor("phone:" + phoneNumber), null, null, phoneNumber);
        } else {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("Unsupported credential"));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** For a token without a name: "jane.doe@example.com" gives "Jane Doe". */
    private static String nameFrom(String email) {
        String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        StringBuilder name = new StringBuilder();
        for (String word : local.split("[._\\-]+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.length() > 0 ? name.toString() : local;
    }

    private static String uidFor(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
    }
}
