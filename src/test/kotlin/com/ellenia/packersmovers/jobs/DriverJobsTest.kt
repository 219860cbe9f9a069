/*
 * Runs the driver side of the app through its screens under Robolectric, against a shared backend
 * that holds the data. Helpers register drivers and customers and place bookings directly through
 * APIClient. AppDriver then logs the driver in through Welcome and Login and clicks views found by
 * id name or by shown text. Each test checks the screen and then reads the backend back through
 * detail, near and profile. Each test instance takes its own latitude from the companion counter,
 * and each email carries System.nanoTime, so accounts and bookings from other tests or runs stay
 * apart.
 */
package com.ellenia.packersmovers.jobs

import com.ellenia.packersmovers.AppDriver
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.api.parts
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import android.Manifest
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ellenia.packersmovers.R
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The driver's jobs, through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DriverJobsTest {
    /** Each test works at its own spot, far from the others' (the backend is shared). */
    private val lat = -40.0 + spots++
    private val lng = 20.0
    /**
     * Formats a point offset from this test's spot to four decimals with Locale.US, so the decimal
     * mark is a dot whatever the default locale. With lat -40.0 and lng 20.0, at(0.0012, -0.001)
     * gives ("-39.9988", "19.9990"). The same strings go into bookings, marker checks and the
     * expected maps URL.
     */
    private fun at(dLat: Double, dLng: Double = 0.0) = "%.4f".format(java.util.Locale.US, lat + dLat) to "%.4f".format(java.util.Locale.US, lng + dLng)
    private val pick = at(0.0012, -0.001)
    private val drop = at(0.0172, 0.016)

    /**
     * JUnit makes a new instance for each test method, and each instance's lat initializer reads
     * and bumps this counter. The tests therefore sit at -40, -39, -38 and so on, one degree
     * apart.
     */
    companion object {
        var spots = 0
    }

    /** A driver registered at the backend; returns its user id. */
    private fun newDriver(email: String, aide: Boolean = false): String {
        // Signs the driver up at the test's spot with two licence image parts. The aide's name,
        // email and phone are sent empty unless aide is true, and help_aide_status is "1" or "0"
        // to match.
        val body = APIClient.getClient().callDriverSignUpAPI(parts("code" to "x", "email" to email, "password" to "secret1",
            "fullname" to "Dan Driver", "firstname" to "Dan Driver", "phone" to "5550100", "address" to "1 Main St",
            "latitude" to "$lat", "longitude" to "$lng", "country_code" to "US", "phone_code" to "1", "licence_plate_no" to "L-77", "vehicle_type" to "Car",
            "vehicle_plate_no" to "P-77", "help_aide_status" to if (aide) "1" else "0",
            "aide_name" to if (aide) "Ann Aide" else "", "aide_email" to if (aide) "ann@example.com" else "",
            "aide_phone" to if (aide) "5550111" else ""), null, image("licence_front_image"), image("licence_back_image"), null)
            .execute().body()!!
        // The !! chain throws if the answer, its data or its user id is missing, so a failed
        // signup stops the test here.
        return body.data!!.userId!!
    }

    /**
     * Builds a file part named after the field, e.g. licence_front_image.png, whose body is four
     * fixed bytes sent as image/png.
     */
    private fun image(field: String) = MultipartBody.Part.createFormData(field, "$field.png",
        RequestBody.create(MediaType.parse("image/png"), byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())))

    /** A customer registered at the backend; returns its user id. */
    private fun newCustomer(email: String): String {
        val body = APIClient.getClient().callSignUpAPI(parts("code" to "x", "email" to email, "password" to "secret1",
            "firstname" to "Cora", "lastname" to "Customer", "phone" to "5550200", "address" to "2 Main St",
            "latitude" to "$lat", "longitude" to "$lng"), null).execute().body()!!
        return body.data!!.userId!!
    }

    /** A courier booking the customer placed near the driver; returns its order id. */
    private fun book(customerId: String, type: String = "CourierService", cost: String = "40.00"): String {
        // Places a cash booking from pick to drop on a fixed day. The default delivery_cost of
        // 40.00 is driver_cost 30.00 plus admin_cost 10.00. The driver's 30.00 is what Financial
        // Reports and Payout show later, and the answer's result must be "success".
        APIClient.getClient().callBookingApi(parts("code" to "x", "user_id" to customerId, "booking_type" to type,
            "pickupaddress" to "10 Pick St", "pickup_lat" to pick.first, "pickup_long" to pick.second,
            "dropoffaddress" to "20 Drop Ave", "dropoff_lat" to drop.first, "dropoff_long" to drop.second,
            "vehicle_type" to "Car", "aide_and_driver" to "driver", "date" to "2030-01-02", "from_time" to "10:00",
            "to_time" to "11:00", "delivery_cost" to cost, "driver_cost" to "30.00", "admin_cost" to "10.00",
            "payment_type" to "cod", "packageInfo" to "[]")).execute().body()!!.let { assertEquals("success", it.result) }
        return lastOrderId(customerId)
    }

    /**
     * Takes row 0 of the customer's type "1" deliveries as the order just booked. Tests that book
     * twice for one customer therefore rely on the newest row coming first.
     */
    private fun lastOrderId(customerId: String): String =
        APIClient.getClient().callUserDeliveriesApi(mapOf("code" to "x", "user_id" to customerId, "type" to "1"))
            .execute().body()!!.data!![0].orderId!!

    /** Starts the app and logs the driver in through Welcome and Login, at the given position. */
    private fun AppDriver.login(email: String): AppDriver {
        val d = this
        // Grants location permission before the app starts, then places the device at the test's
        // spot, where the backend users were registered.
        d.grant(*AppDriver.LOCATION)
        d.start()
        d.location(lat, lng, "1 Main St")
        // The three-second wait lets the first screen hand over to Welcome before its driver
        // button is clicked.
        d.waitSeconds(3)
        d.click("btn_driver")
        // The email goes into et_phone, with the password that every helper here signs up with.
        d.type("et_phone", email)
        d.type("et_password", "secret1")
        d.click("btn_sign_in")
        return d
    }

    /** Opens the drawer from the toolbar and picks a menu row. */
    private fun menu(d: AppDriver, item: String) {
        d.click("toolbar-nav")
        d.click(item)
    }

    private fun api() = APIClient.getClient()
    private fun detail(order: String) =
        api().callDeliveryDetailsApi(mapOf("code" to "x", "delivery_id" to order)).execute().body()!!.deliverydata!!
    /**
     * Lists the order ids the backend offers this driver at the test's spot. Missing data gives an
     * empty list, so "in" checks fail instead of throwing.
     */
    private fun near(driverId: String) = api().callNearDeliveriesApi(mapOf("code" to "x", "user_id" to driverId,
        "latitude" to "$lat", "longitude" to "$lng")).execute().body()!!.data.orEmpty().map { it.orderId }
    private fun profile(userId: String) = api().callProfileDetail(mapOf("code" to "x", "user_id" to userId)).execute().body()!!.data!!
    private fun newEmail(who: String) = "$who${System.nanoTime()}@example.com"

    /** A driver logged in on the phone with an accepted booking of a new customer; returns (driver id, order id). */
    private fun driverWithTrip(d: AppDriver, email: String = newEmail("d")): Pair<String, String> {
        val driverId = newDriver(email)
        val order = book(newCustomer(newEmail("c")))
        // The booking is accepted for the driver through the API before login, so Your Trips
        // already lists it; this call's answer is not checked.
        api().callAcceptApi(mapOf("code" to "x", "driver_id" to driverId, "order_id" to order)).execute()
        d.login(email)
        return driverId to order
    }

    @Test
    fun onlineSwitchAndNearbyRequestsOnMapAndList() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email)
        val order = book(newCustomer(newEmail("c")))
        d.login(email)
        // Looks for a home-map marker titled with the pickup address, at the latitude parsed from
        // the booked string.
        val map = (d.find("mv_map_view") as MapView).map
        assertTrue(map.markers.any { it.title == "10 Pick St" && it.position.latitude == pick.first.toDouble() })
        d.click("switch_online")
        // dialogText joins the dialog's parts with " |", and substringBefore keeps only the first
        // part.
        assertEquals("You are online now", d.dialogText()!!.substringBefore(" |"))
        assertEquals("1", profile(driverId).onlineStatus)
        d.click("OK")
        d.click("switch_online")
        assertEquals("0", profile(driverId).onlineStatus)
        d.click("OK")
        d.click("btn_nearby")
        assertEquals("10 Pick St", d.text("tv_pick"))
        assertTrue(order in near(driverId))
    }

    @Test
    fun acceptFromListIsGoneForOthersAndDeclineRemovesTheRow() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email)
        val other = newDriver(newEmail("o"))
        val customer = newCustomer(newEmail("c"))
        val declined = book(customer)
        val accepted = book(customer)
        d.login(email)
        d.click("btn_nearby")
        d.click("btn_cancel#1")
        d.click("Yes")
        d.click("OK")
        assertEquals(1, d.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_order).adapter!!.itemCount)
        // A decline hides the order only from this driver: it stays in the other driver's list. An
        // accept, checked below, removes it for the other driver too.
        assertFalse(declined in near(driverId))
        assertTrue(declined in near(other))
        d.click("btn_accept")
        d.click("Yes")
        assertEquals("Delivery accepted successfully", d.dialogText()!!.substringBefore(" |"))
        assertEquals("Accepted", detail(accepted).deliveryStatus)
        assertEquals(driverId, detail(accepted).driverId)
        assertFalse(accepted in near(other))
    }

    @Test
    fun declineAndAcceptFromTheDetailScreen() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email)
        val customer = newCustomer(newEmail("c"))
        val declined = book(customer)
        val order = book(customer)
        d.login(email)
        d.click("btn_nearby")
        d.click("tv_pick")
        assertEquals("Decline", d.text("btn_decline"))
        d.click("btn_decline")
        d.click("Yes")
        d.click("OK")
        assertFalse(declined in near(driverId))
        // After the decline on the detail screen, the list is back with one row, and tapping it
        // opens the remaining booking.
        assertEquals(1, d.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_order).adapter!!.itemCount)
        d.click("tv_pick")
        assertEquals("Accept", d.text("btn_accept"))
        d.click("btn_accept")
        d.click("Yes")
        assertEquals("Accepted", detail(order).deliveryStatus)
        assertEquals(driverId, detail(order).driverId)
    }

    @Test
    fun tripStartedThenCompletedWithSignatureAndPictureShowsInHistoryAndReports() {
        val d = AppDriver()
        // Camera and image permissions are granted up front for the parcel picture taken near the
        // end.
        d.grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (_, order) = driverWithTrip(d)
        menu(d, "Your Trips")
        // The trip's status shows on btn_accept, going Accepted, Picked, Complete and then
        // Completed in history. The first Yes marks the order Picked on the backend.
        assertEquals("Accepted", d.text("btn_accept"))
        d.click("tv_pick")
        d.click("cv_address")
        d.back()
        d.click("btn_accept")
        d.click("Yes")
        assertEquals("Picked", detail(order).deliveryStatus)
        d.click("OK")
        assertEquals("Picked", d.text("btn_accept"))
        d.click("tv_pick")
        assertEquals("Complete", d.text("btn_accept"))
        d.click("btn_accept")
        // Completing without a signature brings up this prompt. Drawing on linear_layout and
        // taking a camera picture for iv_parcel let the second btn_start complete the order.
        d.click("btn_start")
        assertEquals("Please give your digital signature.", d.dialogText()!!.substringBefore(" |"))
        d.click("OK")
        d.draw("linear_layout")
        d.click("iv_parcel")
        d.click("Use camera")
        d.picture()
        d.click("btn_start")
        val done = detail(order)
        assertEquals("Completed", done.deliveryStatus)
        assertTrue(done.parcelImage1!!.contains("/uploads/"))
        assertTrue(done.signatureImage!!.contains("/uploads/"))
        d.click("llHistory")
        assertEquals("Completed", d.text("btn_accept"))
        menu(d, "Financial Reports")
        // The balance is driver_cost 30.00 from book.
        assertEquals("$ 30.00", d.text("tv_financial_balance"))
    }

    @Test
    fun directionsOpenTheMapsAppFromTheCustomerToTheDropOff() {
        val d = AppDriver()
        driverWithTrip(d)
        menu(d, "Your Trips")
        d.click("tv_pick")
        d.click("cv_address")
        val asked = d.screen()
        // The expected VIEW intent runs from pickup to drop-off using the four-decimal strings.
        // For a test at lat -40.0 that is saddr=-39.9988,19.9990&daddr=-39.9828,20.0160. The
        // screen text is passed as the failure message.
        assertTrue(asked, asked.contains("asks another app: android.intent.action.VIEW " +
            "http://maps.google.com/maps?saddr=${pick.first},${pick.second}&daddr=${drop.first},${drop.second}"))
    }

    @Test
    fun reportAProblemNeedsAProblemAndAComment() {
        val d = AppDriver()
        val (_, order) = driverWithTrip(d)
        menu(d, "Your Trips")
        d.click("tv_pick")
        d.click("btn_decline")
        d.click("btn_submit")
        // substringAfter(" | ") and then substringBefore(" |") keep the dialog's second part. The
        // problem is checked before the comment, so each missing field gives its own message in
        // turn.
        assertEquals("Please select a problem.", d.dialogText()!!.substringAfter(" | ").substringBefore(" |"))
        d.click("OK")
        d.choose("sp_dimension", "damaged")
        d.click("btn_submit")
        assertEquals("Please enter a comment.", d.dialogText()!!.substringAfter(" | ").substringBefore(" |"))
        d.click("OK")
        d.type("et_comment", "The box fell")
        d.click("btn_submit")
        assertEquals("Reported", detail(order).deliveryStatus)
    }

    @Test
    fun chatWithTheCustomerFromTheTrips() {
        val d = AppDriver()
        driverWithTrip(d)
        menu(d, "Your Trips")
        d.click("btn_chat")
        d.type("et_chat", "On my way")
        d.click("iv_send")
        // The wait gives the sent message time to appear before the screen text is searched.
        d.waitSeconds(5)
        assertTrue(d.screen(), d.screen().contains("On my way"))
    }

    @Test
    fun notificationsListTheRequestsNearTheDriver() {
        val d = AppDriver()
        val email = newEmail("d")
        newDriver(email)
        book(newCustomer(newEmail("c")))
        d.login(email)
        menu(d, "Notifications")
        assertEquals("Message: New delivery request near you", d.text("tv_message"))
        assertEquals("10 Pick St", d.text("tv_pick"))
    }

    @Test
    fun profileShownAndEditedWithTheAide() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email, aide = true)
        d.login(email)
        menu(d, "Profile")
        assertEquals("Dan Driver", d.text("et_first_name"))
        assertEquals("Ann Aide", d.text("et_help_first_name"))
        d.type("et_first_name", "Daniel")
        d.type("et_help_first_name", "Anna Aide")
        d.type("et_plate_no", "NEW-1")
        // btn_sign_up saves the edits, which the backend then holds as firstname, aideName and
        // vehicleRegNo.
        d.click("btn_sign_up")
        val stored = profile(driverId)
        assertEquals("Daniel", stored.firstname)
        assertEquals("Anna Aide", stored.aideName)
        assertEquals("NEW-1", stored.vehicleRegNo)
    }

    @Test
    fun payoutNeedsAnAmountWithinTheEarnings() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email)
        val order = book(newCustomer(newEmail("c")))
        // Accepts and then picks the order through the API, in that order, and marks it delivered
        // with no signature or images. The trip thus earns driver_cost 30.00, shown as $30.00 on
        // Payout.
        for (step in listOf("acceptDeliveryRequest", "pickupdelivery")) {
            val m = mapOf("code" to "x", "driver_id" to driverId, "order_id" to order)
            if (step == "acceptDeliveryRequest") api().callAcceptApi(m).execute() else api().callPickDeliveryApi(m).execute()
        }
        api().callDeliveredOrderAPI(parts("code" to "x", "order_id" to order), null, arrayOf()).execute()
        d.login(email)
        menu(d, "Payout")
        assertEquals("$30.00", d.text("tv_amount"))
        // An empty amount is refused, 50 is refused as more than the 30.00 earned, and 20 goes
        // through. The Financial Reports history then shows $ 20.00.
        d.click("btn_payout")
        assertEquals("Please enter the amount.", d.dialogText()!!.substringAfter(" | ").substringBefore(" |"))
        d.click("OK")
        d.type("et_amount", "50")
        d.click("btn_payout")
        assertTrue(d.dialogText()!!.startsWith("Amount is more than your earnings"))
        d.click("OK")
        d.type("et_amount", "20")
        d.click("btn_payout")
        d.click("OK")
        menu(d, "Financial Reports")
        d.click("llHistory")
        assertEquals("$ 20.00", d.text("tv_financial_balance"))
    }

    @Test
    fun settingsSwitchesAndPasswordChange() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email)
        d.login(email)
        menu(d, "Settings")
        d.click("switch_email")
        assertEquals("0", profile(driverId).emailcheck)
        d.click("switch_notification")
        assertEquals("0", profile(driverId).notification)
        d.click("tv_change_password")
        d.type("et_old_password", "secret1")
        d.type("et_password", "newpass1")
        d.type("et_confirm_password", "newpass2")
        d.click("btn_submit")
        // A new and confirm password that differ give their message in the dialog's second part. A
        // wrong old password gives its message in the first part.
        assertEquals("Your confirm password does not match the new password.", d.dialogText()!!.substringAfter(" | ").substringBefore(" |"))
        d.click("OK")
        d.type("et_old_password", "wrong12")
        // et_password still holds newpass1, so only the confirm field is retyped. Once secret1 is
        // restored, the change goes through, and a login with newpass1 and user_type "2" succeeds.
        d.type("et_confirm_password", "newpass1")
        d.click("btn_submit")
        assertEquals("Old password is incorrect", d.dialogText()!!.substringBefore(" |"))
        d.click("OK")
        d.type("et_old_password", "secret1")
        d.click("btn_submit")
        val login = api().callLoginApi(mapOf("code" to "x", "email" to email, "password" to "newpass1", "user_type" to "2")).execute().body()!!
        assertEquals("success", login.result)
    }

    @Test
    fun locationUpdatesReachTheBackendWhileLoggedIn() {
        val d = AppDriver()
        val email = newEmail("d")
        val driverId = newDriver(email)
        d.login(email)
        // Moves the device half a degree north. The backend's latitude is compared with the
        // Double's string, e.g. "-39.5" for a test at -40.0.
        d.location(lat + 0.5, lng)
        val at = api().callGetLocationApi(mapOf("code" to "x", "driver_id" to driverId)).execute().body()!!
        assertEquals((lat + 0.5).toString(), at.data!!.latitude)
    }
}

