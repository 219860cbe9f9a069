package com.ellenia.packersmovers;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The phone's geocoder for the start command and the tests: one set of answers shared by every
 * Geocoder the app makes. A place is known by name with its coordinates; a position is answered
 * with the nearest known place's address ("street, city": the city is the locality).
 */
@Implements(Geocoder.class)
public class ShadowSharedGeocoder {
    private static final Map<String, double[]> PLACES = new LinkedHashMap<>();

    /** Makes a place known to the geocoder (name and address are the same text). */
    public static void addPlace(String name, double latitude, double longitude) {
        PLACES.put(name, new double[] {latitude, longitude});
    }

    public static void reset() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> result = new ArrayList<>();
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, double[]> place : PLACES.entrySet()) {
            double d = Math.hypot(place.getValue()[0] - latitude, place.getValue()[1] - longitude);
            if (d < best) {
                best = d;
                nearest = place.getKey();
            }
        }
        if (nearest != null && best < 0.5) {
            result.add(address(nearest, latitude, longitude));
        }
        return result;
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults,
            Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> result = new ArrayList<>();
        for (Map.Entry<String, double[]> place : PLACES.entrySet()) {
            if (place.getKey().equalsIgnoreCase(locationName.trim())) {
                result.add(address(place.getKey(), place.getValue()[0], place.getValue()[1]));
            }
        }
        return result;
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(locationName, maxResults));
    }

    private static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.getDefault());
        int comma = line.lastIndexOf(',');
        address.setAddressLine(0, comma < 0 ? line : line.substring(0, comma).trim());
        address.setLocality(comma < 0 ? "" : line.substring(comma + 1).trim());
        address.setFeatureName(line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }
}
