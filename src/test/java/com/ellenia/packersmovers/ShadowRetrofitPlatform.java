package com.ellenia.packersmovers;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit's platform for the start command and the tests. On a phone Retrofit knows Android by the VM's
 * name and hands every answer (Callback.onResponse/onFailure) to the main thread; under Robolectric the VM is
 * a plain JVM, so without this the app's callbacks would run on OkHttp's threads, where dialogs, toasts and
 * views can't be touched. This gives the JVM platform the phone's main-thread hand-over.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
