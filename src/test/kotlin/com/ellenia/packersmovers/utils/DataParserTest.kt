/*
 * Checks how DataParser turns a directions JSON answer into paths. parse gives one list per leg: a
 * distance map at index 0, a duration map at index 1, then one map per polyline point with "lat"
 * and "lng" strings.
 */
package com.ellenia.packersmovers.utils

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataParserTest {

    @Test
    fun directionsAnswerGivesDistanceDurationAndDecodedPoints() {
        val answer = JSONObject(
            """{"routes":[{"legs":[{"distance":{"text":"5.2 km"},"duration":{"text":"9 mins"},
               "steps":[{"polyline":{"points":"_p~iF~ps|U_ulLnnqC_mqNvxq`@"}}]}]}]}"""
        )
        // single() also asserts that this one-leg answer gives exactly one path.
        val route = DataParser().parse(answer).single()

        assertEquals("5.2 km", route[0]["distance"])
        assertEquals("9 mins", route[1]["duration"])
        val points = route.drop(2).map { it["lat"]!!.toDouble() to it["lng"]!!.toDouble() }
        assertEquals(3, points.size)
        assertEquals(38.5, points[0].first, 1e-5)
        assertEquals(-120.2, points[0].second, 1e-5)
        // The first and third points must match these coordinates to within 1e-5 degrees.
        assertEquals(43.252, points[2].first, 1e-5)
        assertEquals(-126.453, points[2].second, 1e-5)
    }

    @Test
    fun eachLegOfARouteIsItsOwnPathWithItsOwnDistance() {
        val answer = JSONObject(
            """{"routes":[{"legs":[
               {"distance":{"text":"1 km"},"duration":{"text":"2 mins"},"steps":[{"polyline":{"points":"_p~iF~ps|U"}}]},
               {"distance":{"text":"3 km"},"duration":{"text":"5 mins"},"steps":[{"polyline":{"points":"_p~iF~ps|U"}}]}]}]}"""
        )
        val legs = DataParser().parse(answer)

        assertEquals(listOf("1 km", "3 km"), legs.map { it[0]["distance"] })
        // Each leg's list holds its own distance, its own duration and, by this size of 3, one
        // point.
        assertEquals(listOf(3, 3), legs.map { it.size })
    }
}
