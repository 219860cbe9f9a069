// Stand-in for Google Play services maps model: JointType, how the segments of a polyline join.
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int DEFAULT = 0;
    public static final int ROUND = 2;

    private JointType() {
    }
}
