/*
 * Drives a signed-in customer through each booking type on a fixed 360x640dp screen, then checks
 * what the backend stored by asking for the user's current bookings. customerOnHome registers the
 * account over HTTP, registers both places and a device location with the driver, and logs in
 * through the app. Tests then chain the step helpers: addresses, the type's own screens,
 * crewVehicleAndTime, and payCash or another payment. The appliance test also reads
 * Global.packageList inside the app. The price test recomputes the cost from the distance and
 * setting figures and compares it with the stored strings.
 */
package com.ellenia.packersmovers.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import com.ellenia.packersmovers.AppDriver
import com.ellenia.packersmovers.utils.Global
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The customer's booking jobs: from Home through AddLocation, the type's screens, AideAndDriver,
 * DateTime and PaymentOption to the Booking call, against the backend stand-in; then the price, time-window,
 * validation and unpaid-gateway rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BookingJobsTest {

    private lateinit var driver: AppDriver
    private lateinit var userId: String
    /**
     * Computed once per test instance from the local date; chooseTimes picks this date, so its
     * times are never in the past.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    /** A registered customer, signed in through the Login screen, on Home. */
    @Before
    fun customerOnHome() {
        driver = AppDriver()
        val email = "booker${System.nanoTime()}@example.com"
        // The account is made directly over HTTP and only its user id is kept, for currentBookings
        // and the wallet top-up.
        userId = post("User_Registration", "email" to email, "password" to "secret1", "firstname" to "Ann",
            "lastname" to "Lee", "phone" to "7700900123").getAsJsonObject("data")["user_id"].asString
        driver.grant(*AppDriver.LOCATION)
        // Registered before start, so the place search finds both names. Their coordinates also
        // feed the price test's distance.
        driver.place(PICKUP, 51.5154, -0.1410)
        driver.place(DROP_OFF, 51.5033, -0.0195)
        driver.start()
        // The device location is set after start, at a point that matches neither place.
        driver.location(51.5007, -0.1246, "Westminster, London")
        driver.waitSeconds(3)
        driver.click("btn_customer")
        driver.type("et_phone", email)
        driver.type("et_password", "secret1")
        driver.click("btn_sign_in")
        // Finding Home's retail card confirms the login reached Home before any test begins.
        driver.find("cv_retail_store")
    }

    @Test
    fun retailStoreBookingIsStoredAndListedAsCurrent() {
        addresses("cv_retail_store")
        typeAll("et_store_name" to "Corner Shop", "et_purchaser_name" to "Bob", "et_purchaser_number" to "7700900456",
            "et_unit_apartment" to "Flat 2")
        // Answers who buys the items; the screen refuses to go on without it, as
        // missingChoicesAreRefusedOnEachScreen shows.
        driver.click("cb_by_me")
        driver.click("btn_next")
        addItem("Lamp", "tv_medium")
        // Back on the same Add Items screen: an empty quantity adds nothing, and the next item stays apart.
        driver.back()
        driver.type("et_search", "Vase")
        driver.click("tv_small")
        driver.type("qtyEditText", "")
        driver.click("btn_add")
        driver.type("qtyEditText", "1")
        driver.click("btn_add")
        driver.click("btn_next")
        crewVehicleAndTime()
        payCash()

        // single() requires exactly one current booking, which holds because every test has a new
        // account.
        val booking = currentBookings().single().asJsonObject
        assertEquals("RetailStore", booking["booking_type"].asString)
        assertEquals("Corner Shop", booking["store_name"].asString)
        // Each item is stored with its size in brackets, taken from the size button tapped.
        assertEquals(listOf("Lamp (Medium Item)", "Vase (Small Item)"),
            booking.getAsJsonArray("package").map { it.asJsonObject["category_name"].asString })
        openMenu()
        driver.click("Current service")
        // The shown addresses lack the comma of the searched names; see PICKUP_SHOWN.
        assertEquals(PICKUP_SHOWN, driver.text("tv_pick"))
        assertEquals(DROP_OFF_SHOWN, driver.text("tv_drop"))
    }

    @Test
    fun onlineMarketBookingIsStored() {
        addresses("cv_online_market")
        typeAll("et_seller_name" to "Market Seller", "et_seller_phone" to "7700900111", "et_purchaser_name" to "Bob",
            "et_purchaser_number" to "7700900456", "et_unit_apartment" to "Flat 2")
        driver.click("cb_someone")
        driver.click("btn_next")
        addItem("Box", "tv_small")
        // An extra Add tap on an empty search between items must not add a third item, as the
        // count of 2 below shows.
        driver.click("btn_add")
        addItem("Chair", "tv_large")
        driver.click("btn_next")
        crewVehicleAndTime()
        payCash()

        val booking = currentBookings().single().asJsonObject
        assertEquals("OnlineMarket", booking["booking_type"].asString)
        assertEquals("Market Seller", booking["seller_name"].asString)
        // Choosing "someone" is stored as item_purchased_by "2".
        assertEquals("2", booking["item_purchased_by"].asString)
        assertEquals(2, booking.getAsJsonArray("package").size())
    }

    @Test
    fun furnitureBookingPaidFromTheWalletIsStored() {
        // The wallet is funded straight at the backend, so the wallet payment can cover the price.
        post("add_money_to_wallet", "user_id" to userId, "amount" to "500", "stripe_token" to "tok_credit")
        addresses("cv_furniture_delivery")
        typeAll("et_unit_apartment" to "Flat 2", "et_unit_apartment2" to "House 9")
        driver.click("btn_next")
        driver.click("Sofa")
        driver.click("Two-seater")
        driver.click("btn_add")
        driver.click("btn_next")
        crewVehicleAndTime()
        driver.click("ll_wallet")
        driver.click("btn_pay")
        assertEquals("Booking Added Successfully | OK", driver.dialogText())
        driver.click("OK")

        val booking = currentBookings().single().asJsonObject
        assertEquals("FurnitureDelivery", booking["booking_type"].asString)
        assertEquals("wallet", booking["payment_type"].asString)
        val item = booking.getAsJsonArray("package")[0].asJsonObject
        assertEquals("Sofa", item["category_name"].asString)
        // The Two-seater choice is stored under the Sofa category at price "30".
        assertEquals("30", item["price"].asString)
    }

    @Test
    fun movingHelpBookingIsStored() {
        // Goes through the moving screens with Yes chosen for appliances.
        toAppliances()
        driver.click("cb_refrigerator")
        // The two Next taps leave the appliance screen and the one after it; the instruction is
        // then typed before Add.
        driver.click("btn_next")
        driver.click("btn_next")
        driver.type("et_instruction", "Third floor")
        driver.click("btn_add")
        crewVehicleAndTime()
        payCash()

        val booking = currentBookings().single().asJsonObject
        assertEquals("MovingHelp", booking["booking_type"].asString)
        // The cv_kitchen card chosen in toAppliances is stored as "1 Bedroom", followed by the
        // ticked appliance.
        assertEquals(listOf("1 Bedroom", "Refrigerator"),
            booking.getAsJsonArray("package").map { it.asJsonObject["category_name"].asString })
    }

    /** MovingCategory: appliances count once however often Next is tapped, and not while No hides them. */
    @Test
    fun appliancesAreCountedOnceAndOnlyWhenWanted() {
        toAppliances()
        driver.click("cb_refrigerator")
        driver.click("cb_oven")
        driver.click("cb_no")
        driver.click("btn_next")
        // With No chosen, the ticked appliances are left out.
        assertEquals(listOf("1 Bedroom"), Global.packageList.map { it.categoryName })

        driver.back()
        driver.click("cb_yes")
        driver.click("btn_next")
        driver.back()
        // Going back and tapping Next again still lists each appliance once.
        driver.click("btn_next")
        assertEquals(listOf("1 Bedroom", "Refrigerator", "Oven"), Global.packageList.map { it.categoryName })
    }

    @Test
    fun courierBookingIsStored() {
        addresses("cv_courier_service")
        courierDetails()
        driver.click("cv_envelope")
        // plus_envelope raises the quantity; without it Next is refused, as the missing-choices
        // test shows for the package card.
        driver.click("plus_envelope")
        driver.click("btn_next")
        driver.click("btn_add")
        crewVehicleAndTime()
        payCash()

        val booking = currentBookings().single().asJsonObject
        assertEquals("CourierService", booking["booking_type"].asString)
        assertEquals("Sam Sender", booking["seller_name"].asString)
        assertEquals("Envelope", booking.getAsJsonArray("package")[0].asJsonObject["category_name"].asString)
    }

    /** PaymentOptionCallSettingsCallback: base + miles x per-mile + vehicle + stairs + items, aide on top, admin share. */
    @Test
    fun priceIsComputedFromSettingsDistanceStairsAndItems() {
        addresses("cv_moving_help")
        typeAll("et_unit_apartment" to "Flat 2", "et_unit_apartment2" to "House 9")
        // The two staircase counts add to 5 stairs, priced at 2 each in the sum below.
        driver.click("cb_staircase")
        driver.type("et_number_stairs", "2")
        driver.click("cb_staircase2")
        driver.type("et_number_stairs2", "3")
        driver.click("btn_next")
        driver.click("cv_living")
        driver.click("btn_next")
        driver.click("cb_yes")
        driver.click("cb_oven")
        driver.click("btn_next")
        driver.click("btn_next")
        driver.click("btn_add")
        // Driver with aide adds the aide fee; the box truck adds its vehicle charge.
        crewVehicleAndTime(crew = "ll_driver_aide", vehicle = "rl_box_truck")
        driver.click("btn_pay")
        driver.click("cv_stripe")
        // The card sheet's total is read first; the sheet is then closed and cash is paid, so a
        // booking is stored to compare against.
        val sheetTotal = driver.text("tv_total_price")
        driver.click("iv_close")
        payCash()

        val distance = FloatArray(1)
        // distanceBetween writes metres into distance[0]; dividing by 1000 and by 1.609 turns them
        // into miles.
        Location.distanceBetween(51.5154, -0.1410, 51.5033, -0.0195, distance)
        val miles = distance[0] / 1000 / 1.609
        // catalog.json: moving_help_base_price 40 + bedroom2 300, per_mile_charge 1.5, box_truck 50,
        // stairs 2 x (2 + 3), Oven 30, driver_aside 25, admin_percentage 15
        val total = 40 + 300 + miles * 1.5 + 50 + 2 * 5 + 30
        // The fixed part is 40 + 300 + 50 + 10 + 30 = 430, plus 1.5 per mile. The aide's 25 is
        // added only to delivery_cost; the 85% driver and 15% admin shares are taken from the
        // total before it. For example, a total of 439 gives 464.00, 373.15 and 65.85.
        val booking = currentBookings().single().asJsonObject
        assertEquals("%.2f".format(total + 25), booking["delivery_cost"].asString)
        assertEquals("%.2f".format(total * 0.85), booking["driver_cost"].asString)
        assertEquals("%.2f".format(total * 0.15), booking["admin_cost"].asString)
        // Stored as the plain "25.0", not formatted to two places like the other costs.
        assertEquals("25.0", booking["driver_plus_aide_cost"].asString)
        // The card sheet shows the amount charged, aide included.
        assertEquals("Total Amount: $" + booking["delivery_cost"].asString, sheetTotal)
    }

    /** DateTime: no time in the past today (the whole date), only 08:00-20:00 on any day, both times required. */
    @Test
    fun timesOutsideTheWindowOrInThePastAreRefused() {
        toDateTime()
        // Today's 12:00 AM is midnight, already past, so it is refused whatever the hour now.
        pickTime("tv_time", 12, 0, "AM")
        assertEquals("Alert | Please select valid time | OK", driver.dialogText())
        driver.click("OK")

        driver.choose("calender", tomorrow)
        // On tomorrow's date, 7:59 AM, 8:01 PM and 9:00 PM all fall outside 08:00-20:00. The edge
        // time 8:00 PM is accepted below.
        for ((hour, minute, half) in listOf(Triple(7, 59, "AM"), Triple(8, 1, "PM"), Triple(9, 0, "PM"))) {
            pickTime("tv_time", hour, minute, half)
            assertEquals("Alert | Please select time 8 am to 8 pm | OK", driver.dialogText())
            driver.click("OK")
        }
        // A refused time leaves the field empty.
        assertEquals("", driver.text("tv_time"))
        pickTime("tv_time", 8, 0, "PM")
        assertEquals("08:00 PM", driver.text("tv_time"))
        driver.click("btn_next")
        // Only the from time is set, so Next asks for the to time.
        assertEquals("Alert | Please enter the to time. | OK", driver.dialogText())
        driver.click("OK")

        // Today's day of the month a year ahead is not today: 08:00 is taken at any time of day.
        driver.choose("calender", LocalDate.now().plusYears(1).toString())
        pickTime("tv_time", 8, 0, "AM")
        assertEquals("08:00 AM", driver.text("tv_time"))
    }

    /** The screens' own checks: addresses, receiver, who sends, courier type and quantity, crew and vehicle. */
    @Test
    fun missingChoicesAreRefusedOnEachScreen() {
        // Taps Next before each choice is made to get its alert, then supplies the choice and
        // moves on.
        driver.click("cv_courier_service")
        driver.click("btn_nearby")
        assertEquals("Alert | Please select the pickup location. | OK", driver.dialogText())
        driver.click("OK")
        pickAddress("tv_pick", "Oxford Street, London")
        driver.click("btn_nearby")
        assertEquals("Alert | Please select the drop-off location. | OK", driver.dialogText())
        driver.click("OK")
        pickAddress("tv_drop", "Canary Wharf, London")
        driver.click("btn_nearby")

        typeAll("et_name" to "Sam Sender", "et_number" to "7700900222", "et_unit_apartment" to "Flat 2",
            "et_number_stairs" to "2")
        // The staircase box is ticked with the receiver fields still empty, so the name alert
        // concerns the receiver; it is unticked again before the full details are typed.
        driver.click("cb_staircase")
        driver.click("btn_next")
        assertEquals("Alert | Please enter the name. | OK", driver.dialogText())
        driver.click("OK")
        driver.click("cb_staircase")
        typeAll("et_name" to "Sam Sender", "et_number" to "7700900222", "et_unit_apartment" to "Flat 2",
            "et_name2" to "Rita Receiver", "et_number2" to "7700900333", "et_unit_apartment2" to "House 9")
        driver.click("btn_next")
        assertEquals("Alert | Please choose who will send the items. | OK", driver.dialogText())
        driver.click("OK")
        driver.click("cb_by_me")
        driver.click("btn_next")

        // The first Next on the courier screen comes with no courier chosen.
        driver.click("btn_next")
        assertEquals("Alert | Please select a courier. | OK", driver.dialogText())
        driver.click("OK")
        driver.click("cv_package")
        driver.click("btn_next")
        assertEquals("Alert | Please select the quantity. | OK", driver.dialogText())
        driver.click("OK")
        driver.click("plus_package")
        driver.click("btn_next")
        // Add on the items screen leads to the crew and vehicle screen, where Next is tapped with
        // nothing picked.
        driver.click("btn_add")

        driver.click("btn_next")
        assertEquals("Alert | Please select an aide or a driver. | OK", driver.dialogText())
        driver.click("OK")
        driver.click("ll_driver")
        driver.click("btn_next")
        assertEquals("Alert | Please select the vehicle type. | OK", driver.dialogText())
        driver.click("OK")
        driver.click("rl_car")
        driver.click("btn_next")
        // Finding tv_time confirms the date-time screen opened once crew and vehicle were set.
        driver.find("tv_time")
    }

    /** Flutterwave, Razorpay and Stripe stand-ins answer unpaid: the app says so and nothing is booked. */
    @Test
    fun unpaidGatewaysBookNothing() {
        toDateTime()
        chooseTimes()
        driver.click("btn_pay")
        driver.click("cv_flutterwave")
        // Flutterwave's cancellation comes back as a toast, with no dialog.
        assertEquals("CANCELLED cancelled: Flutterwave payments are not available here", driver.latestToast())

        driver.click("btn_pay")
        driver.click("cv_razorpay")
        // Only the prefix of Razorpay's failure toast is fixed; back returns to the payment
        // options for the card.
        assertTrue(driver.latestToast()!!.startsWith("Payment failed: "))
        driver.back()
        driver.click("cv_stripe")
        typeAll("Card number" to "4242424242424242", "MM/YY" to "12/30", "CVC" to "123")
        driver.click("btn_pay")
        assertEquals("Validation Errors | Card payments are not available here | OK", driver.dialogText())
        // None of the three gateways leaves a booking behind.
        assertEquals(0, currentBookings().size())
    }

    /** A booking that never reached the server is not reported as added. */
    @Test
    fun aBookingThatCannotReachTheServerIsNotReportedAsAdded() {
        toDateTime()
        chooseTimes()
        driver.click("ll_cod")
        // The test relies on the app reading the base URL from this property when it makes the
        // call, so pointing it at port 1 on localhost makes the booking call fail. finally
        // restores it so currentBookings below still reaches the backend.
        val backend = System.getProperty("packersmovers.base_url")
        System.setProperty("packersmovers.base_url", "http://127.0.0.1:1/api/")
        try {
            driver.click("btn_pay")
        } finally {
            System.setProperty("packersmovers.base_url", backend)
        }
        assertEquals("Please check your internet connection. | OK", driver.dialogText())
        // The connection error is shown instead of the added message, and the backend holds no
        // booking.
        assertEquals(0, currentBookings().size())
    }

    // ------------------------------------------------------------------ steps

    private fun pickAddress(field: String, place: String) {
        // Opens the place picker from an address field, searches the name and confirms it.
        driver.click(field)
        driver.click("cv_pick")
        driver.type("Search a place", place)
        driver.click("Done")
        driver.click("btn_nearby")
    }

    private fun addresses(card: String) {
        driver.click(card)
        pickAddress("tv_pick", PICKUP)
        pickAddress("tv_drop", DROP_OFF)
        // This last tap leaves the address screen once both ends are set.
        driver.click("btn_nearby")
    }

    private fun courierDetails() {
        typeAll("et_name" to "Sam Sender", "et_number" to "7700900222", "et_unit_apartment" to "Flat 2",
            "et_name2" to "Rita Receiver", "et_number2" to "7700900333", "et_unit_apartment2" to "House 9")
        driver.click("cb_by_me")
        driver.click("btn_next")
    }

    /** The moving way to the appliance screen for a 1 Bedroom move, with Yes chosen. */
    private fun toAppliances() {
        addresses("cv_moving_help")
        typeAll("et_unit_apartment" to "Flat 2", "et_unit_apartment2" to "House 9")
        driver.click("btn_next")
        driver.click("cv_kitchen")
        driver.click("btn_next")
        driver.click("cb_yes")
    }

    private fun addItem(name: String, size: String) {
        driver.type("et_search", name)
        driver.click(size)
        driver.click("btn_add")
    }

    /** The retail way to DateTime, the shortest. */
    private fun toDateTime() {
        addresses("cv_retail_store")
        typeAll("et_store_name" to "Corner Shop", "et_purchaser_name" to "Bob", "et_purchaser_number" to "7700900456",
            "et_unit_apartment" to "Flat 2")
        driver.click("cb_by_me")
        driver.click("btn_next")
        addItem("Lamp", "tv_small")
        driver.click("btn_next")
        driver.click("ll_driver")
        driver.click("rl_car")
        driver.click("btn_next")
    }

    private fun crewVehicleAndTime(crew: String = "ll_driver", vehicle: String = "rl_car") {
        driver.click(crew)
        driver.click(vehicle)
        driver.click("btn_next")
        chooseTimes()
    }

    private fun chooseTimes() {
        // Tomorrow from 10:30 AM to 12:00 PM lies inside the 08:00-20:00 window and in the future.
        driver.choose("calender", tomorrow)
        pickTime("tv_time", 10, 30, "AM")
        pickTime("tv_to_time", 12, 0, "PM")
        driver.click("btn_next")
        // Finding btn_pay confirms the payment screen opened.
        driver.find("btn_pay")
    }

    /** Types the time into the picker's keyboard mode and presses OK. */
    private fun pickTime(field: String, hour: Int, minute: Int, half: String) {
        driver.click(field)
        // Keyboard mode takes hour and minute as text; the minute is padded, so 0 becomes "00".
        driver.click("toggle_mode")
        driver.type("input_hour", hour.toString())
        driver.type("input_minute", "%02d".format(minute))
        driver.choose("am_pm_spinner", half)
        driver.click("OK")
    }

    private fun payCash() {
        driver.click("ll_cod")
        driver.click("btn_pay")
        assertEquals("Booking Added Successfully | OK", driver.dialogText())
        driver.click("OK")
        // After OK the app is back on Home, where the retail card appears again.
        driver.find("cv_retail_store")
    }

    /** Taps the menu button and lets the drawer slide open: it moves as frames are drawn. */
    private fun openMenu() {
        driver.click("toolbar-nav")
        // Ten 50 ms steps give the drawer half a second. Each step draws the window into an
        // off-screen bitmap of its own size.
        val decor = driver.activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(10) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            decor.draw(frame)
        }
        // settle lets the app finish pending work before the menu item is tapped.
        driver.settle()
    }

    private fun typeAll(vararg fields: Pair<String, String>) = fields.forEach { (id, text) -> driver.type(id, text) }

    private fun currentBookings(): JsonArray =
        post("get_user_deliveries", "user_id" to userId, "type" to "1").getAsJsonArray("data") ?: JsonArray()

    private fun post(endpoint: String, vararg fields: Pair<String, String>): JsonObject {
        val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(driver.backend.baseUrl() + endpoint).post(form).build()
        // Returning from inside use still closes the response.
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    companion object {
        const val PICKUP = "Oxford Street, London"
        const val DROP_OFF = "Canary Wharf, London"
        /**
         * What the app shows for the two places, without the comma.
         */
        const val PICKUP_SHOWN = "Oxford Street London"
        const val DROP_OFF_SHOWN = "Canary Wharf London"
    }
}
