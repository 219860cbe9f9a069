/*
 * Checks the backend's account and booking rules by calling it through the app's own APIClient. A
 * BackendServer is started before each test, and it must report the same base URL the app is built
 * with, so every client call reaches it. Private helpers wrap each call and unwrap the parsed body
 * with non-null assertions, so a missing body or field fails with a null-pointer error rather than
 * an assertion. The tests combine these helpers: book makes a new customer, books, and reads the
 * order id back from that customer's current list, and nearOrderIds and accept then use that id.
 */
package com.ellenia.packersmovers.api

import backend.BackendServer
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the jobs rest on, through the app's own APIClient pointed at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {

    /**
     * Set again before every test by pointAppAtStandIn.
     */
    private lateinit var server: BackendServer

    @Before
    fun pointAppAtStandIn() {
        server = BackendServer.startForApp()
        // Guards the premise of every test: if the app's configured base URL differed from the
        // server's, the calls below would go somewhere else, so the test fails here first.
        assertEquals(server.baseUrl(), AppConstants.BASE_URL)
    }

    @Test
    fun registeredCustomerLogsIn() {
        val email = uniqueEmail()
        assertEquals("success", registerCustomer(email, "secret1").result)

        val login = login(email, "secret1", AppConstants.HELPER)
        assertEquals("success", login.result)
        // A fresh registration is expected to come back with verifyStatus "1", so login succeeds
        // without a separate verification step.
        assertEquals("1", login.data!!.verifyStatus)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val email = uniqueEmail()
        registerCustomer(email, "secret1")

        assertEquals("failure", login(email, "secret2", AppConstants.HELPER).result)
    }

    @Test
    fun sameEmailCannotRegisterTwice() {
        val email = uniqueEmail()
        registerCustomer(email, "secret1")

        // The password differs from the first registration, so the refusal can only come from the
        // repeated e-mail.
        assertEquals("failure", registerCustomer(email, "secret9").result)
    }

    @Test
    fun bookingIsSeenByANearDriver() {
        // The first near query is about 0.0084 degrees of latitude and 0.0054 of longitude from
        // the pickup, roughly a kilometre. The second is over 15 degrees of latitude away, so only
        // the first should list the order.
        val orderId = book(12.9716, 77.5946)
        val driverId = registerDriver()

        assertTrue(orderId in nearOrderIds(driverId, "12.9800", "77.6000"))
        assertFalse(orderId in nearOrderIds(driverId, "28.6139", "77.2090"))
    }

    @Test
    fun bookingAcceptedByOneDriverIsGoneForAnother() {
        val orderId = book(19.0760, 72.8777)
        val first = registerDriver()
        val second = registerDriver()
        // Checked before the accept, so the later assertFalse shows the order vanished because of
        // the accept and not because it was never visible.
        assertTrue(orderId in nearOrderIds(second, "19.0800", "72.8800"))

        assertEquals("success", accept(first, orderId))

        assertFalse(orderId in nearOrderIds(second, "19.0800", "72.8800"))
        // A second accept of the same order must fail, so only one driver can hold it.
        assertEquals("failure", accept(second, orderId))
    }

    /**
     * Returns the whole LoginDTO, so callers can check result or read data.userId. Latitude and
     * longitude go as empty text parts, and a profile picture part is always attached.
     */
    private fun registerCustomer(email: String, password: String): LoginDTO =
        APIClient.getClient().callSignUpAPI(
            parts(
                "email" to email, "password" to password, "firstname" to "Ann", "lastname" to "Lee",
                "phone" to "5550100", "address" to "Somewhere", "latitude" to "", "longitude" to "",
                "device_type" to AppConstants.DEVICE_TYPE, "device_token" to "t", "social_id" to "",
                "social_type" to "", "country_code" to "US", "phone_code" to "1"
            ),
            picture(AppConstants.PN_PROFILE_PIC)
        ).execute().body()!!

    /**
     * Registers a driver with a fresh e-mail and four picture parts, then returns the new user id
     * taken from the answer's data.
     */
    private fun registerDriver(): String =
        APIClient.getClient().callDriverSignUpAPI(
            parts(
                "email" to uniqueEmail(), "password" to "secret1", "fullname" to "Dan", "firstname" to "Dan",
                "user_type" to AppConstants.HELP_AIDE, "phone" to "5550101", "vehicle_type" to "Car",
                "licence_plate_no" to "L1", "vehicle_plate_no" to "P1", "help_aide_status" to "0"
            ),
            picture(AppConstants.PN_PROFILE_PIC), picture(AppConstants.PN_LICENSE_FRONT),
            picture(AppConstants.PN_LICENSE_BACK), picture(AppConstants.PN_AIDE_PROFILE)
        ).execute().body()!!.data!!.userId!!

    /**
     * Login takes a plain field map rather than multipart parts, so the app token is put under
     * "code" by hand here; parts() adds it for the multipart calls.
     */
    private fun login(email: String, password: String, userType: String): LoginDTO =
        APIClient.getClient().callLoginApi(
            mapOf(
                "code" to AppConstants.APP_TOKEN, "email" to email, "password" to password,
                "device_token" to "t", "device_type" to AppConstants.DEVICE_TYPE, "user_type" to userType
            )
        ).execute().body()!!

    /** A customer's booking picked up at the given point; answers its order id. */
    private fun book(lat: Double, lng: Double): String {
        val email = uniqueEmail()
        // Each booking gets its own new customer, so that customer's current list holds exactly
        // this one booking.
        val userId = registerCustomer(email, "secret1").data!!.userId!!
        val booked = APIClient.getClient().callBookingApi(
            parts(
                "user_id" to userId, "vehicle_type" to "Car", "from_time" to "10:00", "to_time" to "11:00",
                "date" to "2030-01-15", "booking_time" to "10:00", "pickupaddress" to "Pickup street",
                "pickup_lat" to "$lat", "pickup_long" to "$lng", "dropoffaddress" to "Drop street",
                "dropoff_lat" to "${lat + 0.05}", "dropoff_long" to "${lng + 0.05}", "aide_and_driver" to "driver",
                "booking_type" to "CourierService", "packageInfo" to "[]", "delivery_cost" to "30.00",
                "admin_cost" to "4.50", "driver_cost" to "25.50", "driver_plus_aide_cost" to "0.0",
                "payment_type" to "cod", "stripe_amount" to "", "stripe_token" to ""
            )
        ).execute().body()!!
        // The drop-off sent above is 0.05 degrees north and east of the pickup.
        assertEquals("success", booked.result)
        // type "1" asks for the user's current deliveries; the booking just made must be among
        // them.
        val current = APIClient.getClient().callUserDeliveriesApi(
            mapOf("code" to AppConstants.APP_TOKEN, "user_id" to userId, "type" to "1")
        ).execute().body()!!
        // single() throws unless exactly one delivery is listed. That holds because the customer
        // was created in this call.
        return current.data!!.single().orderId!!
    }

    /**
     * Order ids a driver sees near the given point; an id may be null because the DTO field is
     * nullable.
     */
    private fun nearOrderIds(driverId: String, lat: String, lng: String): List<String?> =
        APIClient.getClient().callNearDeliveriesApi(
            mapOf("code" to AppConstants.APP_TOKEN, "user_id" to driverId, "latitude" to lat, "longitude" to lng)
        ).execute().body()!!.data!!.map { it.orderId }

    /**
     * Answers the raw result string, which the tests compare with "success" and "failure".
     */
    private fun accept(driverId: String, orderId: String): String? =
        APIClient.getClient().callAcceptApi(
            mapOf("code" to AppConstants.APP_TOKEN, "driver_id" to driverId, "order_id" to orderId)
        ).execute().body()!!.result

    /**
     * Nanosecond time keeps e-mails distinct across the tests of a run, which matters because a
     * repeated e-mail is refused.
     */
    private fun uniqueEmail(): String = "user${System.nanoTime()}@example.com"
}
