package com.ellenia.packersmovers.jobs

import com.ellenia.packersmovers.AppDriver
import com.ellenia.packersmovers.api.APIClient
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout
import com.ellenia.packersmovers.R
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The driver's jobs (JOBS.md section 3, D2-D13, and B4 from the driver's side), through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DriverJobsTest {

    private fun parts(vararg pairs: Pair<String, String>): MutableMap<String, RequestBody> =
        pairs.associate { it.first to RequestBody.create(MediaType.parse("text/plain"), it.second) }.toMutableMap()

    /** A driver registered at the backend; returns its user id. */
    private fun newDriver(email: String, aide: Boolean = false): String {
        val body = APIClient.getClient().callDriverSignUpAPI(parts("code" to "x", "email" to email, "password" to "secret1",
            "fullname" to "Dan Driver", "firstname" to "Dan Driver", "phone" to "5550100", "address" to "1 Main St",
            "latitude" to "40.7128", "longitude" to "-74.0060", "licence_plate_no" to "L-77", "vehicle_type" to "Car",
            "vehicle_plate_no" to "P-77", "help_aide_status" to if (aide) "1" else "0",
            "aide_name" to if (aide) "Ann Aide" else "", "aide_email" to if (aide) "ann@example.com" else "",
            "aide_phone" to if (aide) "5550111" else ""), null, null, null, null).execute().body()!!
        return body.data!!.userId!!
    }

    /** A customer registered at the backend; returns its user id. */
    private fun newCustomer(email: String): String {
        val body = APIClient.getClient().callSignUpAPI(parts("code" to "x", "email" to email, "password" to "secret1",
            "firstname" to "Cora", "lastname" to "Customer", "phone" to "5550200", "address" to "2 Main St",
            "latitude" to "40.7130", "longitude" to "-74.0050"), null).execute().body()!!
        return body.data!!.userId!!
    }

    /** A courier booking the customer placed near the driver; returns its order id. */
    private fun book(customerId: String, type: String = "CourierService", cost: String = "40.00"): String {
        APIClient.getClient().callBookingApi(parts("code" to "x", "user_id" to customerId, "booking_type" to type,
            "pickupaddress" to "10 Pick St", "pickup_lat" to "40.7140", "pickup_long" to "-74.0070",
            "dropoffaddress" to "20 Drop Ave", "dropoff_lat" to "40.7300", "dropoff_long" to "-73.9900",
            "vehicle_type" to "Car", "aide_and_driver" to "driver", "date" to "2030-01-02", "from_time" to "10:00",
            "to_time" to "11:00", "delivery_cost" to cost, "driver_cost" to "30.00", "admin_cost" to "10.00",
            "payment_type" to "cod", "packageInfo" to "[]")).execute().body()!!.let { assertEquals("success", it.result) }
        return lastOrderId(customerId)
    }

    private fun lastOrderId(customerId: String): String =
        APIClient.getClient().callUserDeliveriesApi(mapOf("code" to "x", "user_id" to customerId, "type" to "1"))
            .execute().body()!!.data!![0].orderId!!

    /** Starts the app and logs the driver in through Welcome and Login, at the given position. */
    private fun AppDriver.login(email: String): AppDriver {
        val d = this
        d.grant(*AppDriver.LOCATION)
        d.start()
        d.location(40.7128, -74.0060, "1 Main St, New York")
        d.waitSeconds(3)
        d.click("btn_driver")
        d.type("et_phone", email)
        d.type("et_password", "secret1")
        d.click("btn_sign_in")
        return d
    }

    /** Opens the drawer from the toolbar and picks a menu row. The host draws no frames, so the drawer's slide is run here. */
    private fun menu(d: AppDriver, item: String) {
        d.click("toolbar-nav")
        slideDrawer(d)
        d.click(item)
        slideDrawer(d)
    }

    private fun slideDrawer(d: AppDriver) {
        val drawer = d.activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        repeat(3) { ShadowSystemClock.advanceBy(Duration.ofMillis(400)); drawer.computeScroll(); d.settle() }
    }

    @Test
    fun explore() {
        val d = AppDriver()
        val email = "d${System.nanoTime()}@example.com"
        val driverId = newDriver(email)
        val customer = newCustomer("c${System.nanoTime()}@example.com")
        val order = book(customer)
        val order2 = book(customer)
        d.login(email)
        println(d.screen())
        val map = (d.find("mv_map_view") as com.google.android.gms.maps.MapView).map
        println("markers: " + map.markers.map { it.position.toString() + " " + it.title })
        d.click("switch_online"); println(d.screen()); println(d.backend.toString())
        println("online=" + APIClient.getClient().callProfileDetail(mapOf("code" to "x", "user_id" to driverId)).execute().body()!!.data!!.onlineStatus)
        d.click("OK")
        d.click("btn_nearby"); println(d.screen())
        d.click("btn_accept"); println(d.screen())
        d.click("Yes"); println(d.screen())
        try { d.click("OK") } catch (e: Throwable) {}
        println(d.screen())
        menu(d, "Your Trips"); println(d.screen())
        d.click("tv_pick"); println(d.screen())
        d.click("btn_accept"); println(d.screen())
        try { d.click("OK") } catch (e: Throwable) {}
        println(d.screen())
        d.click("Yes"); d.click("OK"); d.click("llCurrentTrips"); println(d.screen())
        d.click("tv_pick")
        d.click("btn_accept"); println(d.screen())
        d.click("btn_start"); println(d.screen())
        d.click("OK")
        sign(d)
        d.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        d.click("iv_parcel"); println(d.screen())
        d.click("Upload from gallery"); println(d.screen())
        d.picture(); println(d.screen())
        d.click("btn_start"); println(d.screen())
        println(APIClient.getClient().callDeliveryDetailsApi(mapOf("code" to "x", "delivery_id" to order)).execute().body()!!.deliverydata)
    }

    /** Draws a stroke on the signature pad of DeliveryComplete, as a finger would. */
    private fun sign(d: AppDriver) {
        val pad = (d.find("linear_layout") as android.view.ViewGroup).getChildAt(0)
        val t = android.os.SystemClock.uptimeMillis()
        for ((i, p) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f).withIndex()) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, p.first, p.second, p.second, 0))
        }
        d.settle()
    }
}
