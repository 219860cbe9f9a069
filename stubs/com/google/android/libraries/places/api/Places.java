// Stand-in for Google Places (a server): Places, the client set-up (nothing to set up: the stand-in place
// search asks the platform Geocoder).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
