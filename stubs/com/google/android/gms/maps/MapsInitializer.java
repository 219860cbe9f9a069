// Stand-in for Google Play services maps: MapsInitializer (nothing to set up for the stand-in renderer).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
