// Stand-in for Google Play services maps model: Marker, a marker on the stand-in map (made by
// GoogleMap.addMarker); remove() takes it off the map, showInfoWindow() marks its title as shown.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker: {@code map} is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    @Override
    public String toString() {
        return "Marker{" + getTitle() + " at " + getPosition() + "}";
    }
}
