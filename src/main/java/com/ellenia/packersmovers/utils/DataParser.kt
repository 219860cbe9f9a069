/*
 * Turns a directions JSON object (routes, then legs, then steps, then encoded polylines) into a
 * flat list with one entry per leg. Each entry is a list of maps. The first map holds the leg's
 * "distance" text, the second its "duration" text, and every later map holds one decoded point as
 * "lat" and "lng" strings. decodePoly expands each step's encoded string into LatLng values, which
 * parse converts back to strings. Any exception stops parsing, and the legs completed so far are
 * returned.
 */
package com.ellenia.packersmovers.utils

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class DataParser {

    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {

        // Legs from every route go into this one list, so callers cannot tell which route a leg
        // came from.
        var routes: MutableList<List<HashMap<String, String>>> = ArrayList()
        var jRoutes: JSONArray? = null
        var jLegs: JSONArray? = null
        var jSteps: JSONArray? = null

        try {

            jRoutes = jObject.getJSONArray("routes")

            /** Traversing all routes  */
            for (i in 0 until jRoutes.length()) {
                jLegs = (jRoutes.get(i) as JSONObject).getJSONArray("legs")

                /** Traversing all legs  */
                for (j in 0 until jLegs!!.length()) {
                    val points = ArrayList<HashMap<String, String>>()
                    val containDist = (jLegs.get(j) as JSONObject).getJSONObject("distance")
                    val dist = HashMap<String, String>()
                    dist["distance"] = containDist.getString("text")
                    val containTime = (jLegs.get(j) as JSONObject).getJSONObject("duration")
                    val dura = HashMap<String, String>()
                    dura["duration"] = containTime.getString("text")
                    // The distance and duration maps always sit at indexes 0 and 1, so code
                    // reading coordinates must start at index 2.
                    points.add(dist)
                    points.add(dura)
                    jSteps = (jLegs.get(j) as JSONObject).getJSONArray("steps")

                    /** Traversing all steps  */
                    for (k in 0 until jSteps!!.length()) {
                        val polyline: JSONObject
                        polyline = (jSteps.get(k) as JSONObject).get("polyline") as JSONObject
                        val polyline1 = polyline.get("points") as String
                        // Points from successive steps are appended in order, so a leg's path is
                        // all of its steps' polylines joined end to end.
                        val polyLines = decodePoly(polyline1)

                        /** Traversing all points  */
                        for (l in 0 until polyLines.size) {
                            val hm = HashMap<String, String>()
                            hm["lat"] = java.lang.Double.toString(polyLines[l].latitude)
                            hm["lng"] = java.lang.Double.toString(polyLines[l].longitude)
                            points.add(hm)
                        }
                    }

                    // A leg is added only after all its steps decode, so a leg that fails partway
                    // is dropped entirely.
                    routes.add(points)

                }


            }
        } catch (e: JSONException) {
            // Other exceptions, such as a bad polyline string, are swallowed silently. Either way
            // the partly filled list is returned.
            e.printStackTrace()
        } catch (e: Exception) {
        }

        return routes

    }

    /**
     * Method to decode polyline points
     */
    private fun decodePoly(encoded: String): List<LatLng> {

        val poly = ArrayList<LatLng>()
        // lat and lng are running totals, because each encoded pair is a difference from the
        // previous point.
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 gives a value whose low five bits extend the number and
                // whose 0x20 bit means another character follows. For example, 'A' is 65, giving
                // 2, with no continuation, so result is 2.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit carries the sign. Result 2 gives 1, while '@' (64, so 1) is odd and
            // gives (0).inv(), which is -1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat

            shift = 0
            result = 0
            // The longitude difference is read the same way, so every point uses at least two
            // characters. A string cut off mid-value throws an index exception, which parse
            // catches.
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            // Coordinates are stored as integers scaled by 100000, so a running lat of 1 becomes
            // 0.00001 degrees.
            val p = LatLng(lat.toDouble() / 1E5,
                    lng.toDouble() / 1E5)
            poly.add(p)
        }
        return poly

    }

}
