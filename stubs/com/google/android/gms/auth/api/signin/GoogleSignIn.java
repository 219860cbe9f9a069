// Stand-in for Google Sign-In (a sign-in service): GoogleSignIn. The account comes from the result of the
// stand-in sign-in screen (standin.signin.SignInActivity extras "email" and "name"): id = a stable number made
// from the e-mail, given/family name = the name's first word / the rest, idToken = "standin-token:<name>:<email>"
// (the Firebase Auth stand-in reads the name and e-mail back from it, as a real id token carries both). No result or no e-mail (cancel, back) gives a
// failed Task with ApiException 12501 (sign-in cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import standin.signin.SignInActivity;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInActivity.EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        email = email.trim();
        String name = data.getStringExtra(SignInActivity.EXTRA_NAME);
        name = name == null ? "" : name.trim();
        int space = name.indexOf(' ');
        String givenName = space < 0 ? name : name.substring(0, space);
        String familyName = space < 0 ? "" : name.substring(space + 1).trim();
        UUID uuid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        String id = Long.toString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
        return Tasks.forResult(new GoogleSignInAccount(id, email, givenName, familyName, "standin-token:" + name.replace(':', ' ') + ":" + email));
    }
}
