// Part of the stand-in for the app's REST backend (which can't be had here): answers the
// directions requests that AddLocation and DriverHome send to the maps directions web service,
// with a plain straight route between the two points in the JSON shape that DataParser reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Builds a directions answer with one route, one leg and one step, whose polyline is six evenly
 * spaced points on a straight line and whose duration assumes a fixed 40 km/h. The public
 * Directions service, by contrast, follows roads and geocodes addresses; this stub answers
 * INVALID_REQUEST for any origin or destination that is not "lat,lng" text within range.
 */
final class Directions {

    /** Points on the straight line, both ends included. */
    private static final int POINTS = 6;
    /** Average speed used for the duration, km/h. */
    private static final double SPEED_KMH = 40.0;

    private Directions() {
    }

    /** The answer for the query string of /maps/api/directions/json. */
    static JsonObject route(String origin, String destination) {
        JsonObject answer = new JsonObject();
        double[] from = latLng(origin);
        double[] to = latLng(destination);
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        if (from == null || to == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        double km = BackendServer.distanceKm(from[0], from[1], to[0], to[1]);
        long seconds = Math.round(km / SPEED_KMH * 3600);

        StringBuilder points = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (int i = 0; i < POINTS; i++) {
            double f = i / (double) (POINTS - 1);
            long lat = Math.round((from[0] + (to[0] - from[0]) * f) * 1e5);
            long lng = Math.round((from[1] + (to[1] - from[1]) * f) * 1e5);
            encode(lat - lastLat, points);
            encode(lng - lastLng, points);
            lastLat = lat;
            lastLng = lng;
        }

        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", points.toString());
        JsonObject step = new JsonObject();
        step.add("distance", distance(km));
        step.add("duration", duration(seconds));
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        step.add("polyline", polyline);
        // The mode is always DRIVING here, since route takes no mode; the public service reports
        // the mode that was requested.
        step.addProperty("travel_mode", "DRIVING");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", distance(km));
        leg.add("duration", duration(seconds));
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject overview = new JsonObject();
        overview.addProperty("points", points.toString());
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        route.addProperty("summary", "Straight line");
        routes.add(route);
        answer.addProperty("status", "OK");
        return answer;
    }

    /** One signed value of the encoded polyline format (1e-5 degree units, 5-bit chunks). */
    static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static JsonObject distance(double km) {
        JsonObject o = new JsonObject();
        o.addProperty("text", String.format(java.util.Locale.US, "%.1f km", km));
        o.addProperty("value", Math.round(km * 1000));
        return o;
    }

    private static JsonObject duration(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        JsonObject o = new JsonObject();
        o.addProperty("text", minutes >= 60
                ? (minutes / 60) + " hours " + (minutes % 60) + " mins"
                : minutes + (minutes == 1 ? " min" : " mins"));
        o.addProperty("value", seconds);
        return o;
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static double[] latLng(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
