// Stand-in for Google Play services maps model: Polyline, a line on the stand-in map (made by
// GoogleMap.addPolyline); remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> map;
    private int jointType = JointType.DEFAULT;

    /** Made by GoogleMap.addPolyline: {@code map} is the map's list of polylines. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.points = new ArrayList<>(options.getPoints());
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }

    public int getJointType() {
        return jointType;
    }

    public void setJointType(int jointType) {
        this.jointType = jointType;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
