// Stand-in for Google Sign-In (a sign-in service): GoogleSignInClient. Its sign-in intent opens the stand-in
// sign-in screen standin.signin.SignInActivity; signing out has nothing to undo.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import standin.signin.SignInActivity;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class).putExtra(SignInActivity.EXTRA_TITLE, "Sign in with Google");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
