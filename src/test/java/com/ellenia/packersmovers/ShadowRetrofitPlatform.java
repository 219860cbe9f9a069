package com.ellenia.packersmovers;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The phone's Retrofit platform for the start command and the tests: on a phone Retrofit knows it
 * runs on Android (java.vm.name "Dalvik") and hands each call's answer to the main thread; on the
 * host's JVM it would answer on OkHttp's thread, where the app's dialogs cannot be made.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
