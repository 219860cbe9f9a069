// Stand-in for Google Play services maps: OnMapReadyCallback, answered by MapView.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
