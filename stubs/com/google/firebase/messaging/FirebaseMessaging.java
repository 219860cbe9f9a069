// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: getToken() gives the device token as a
// completed Task. The token is made once per install; per install = per process run of the host
// (the stand-in has no Context to keep it in), so it is made lazily once and kept in a static field.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) {
                token = "standin-fcm-" + UUID.randomUUID();
            }
            return Tasks.forResult(token);
        }
    }
}
