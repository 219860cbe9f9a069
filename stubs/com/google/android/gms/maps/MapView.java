// Stand-in for Google Play services maps (a renderer): MapView, a plain view with a light background that
// holds one GoogleMap; getMapAsync answers with it, posted on the main looper. The map's "screen" is what
// the GoogleMap keeps (markers, polylines, camera), read through its getters.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8EDE4);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** The map this view shows (for a test or the start command). */
    public GoogleMap getMap() {
        return map;
    }
}
