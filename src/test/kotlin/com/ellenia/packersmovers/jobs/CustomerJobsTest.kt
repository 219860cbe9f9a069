/*
 * Drives the customer side of the app end to end under Robolectric. Each test registers a
 * customer, and usually a driver, through APIClient, then books orders and moves them along by
 * calling the same API directly. Only after that does it start the app through AppDriver, with a
 * session already marked logged in. The test then walks the drawer, reads views by id name or from
 * the screen dump, and checks both what is shown and what the server now holds. Order matters: the
 * backend starts before each test, server state is set up before start(), and the lists show
 * bookings newest first.
 */
package com.ellenia.packersmovers.jobs

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.ellenia.packersmovers.AppDriver
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.api.parts
import com.ellenia.packersmovers.api.picture
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The customer's jobs after booking, through the screens as the app joins them:
 * the session as Login leaves it, then the drawer menu. Bookings and the driver's part (accept,
 * pickup, replies) go to the backend stand-in directly.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    /**
     * Runs before every test method, so the API calls in the helpers and the app started by
     * start() both have a server to talk to.
     */
    @Before
    fun backend() {
        BackendServer.startForApp()
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    fun currentAndHistoryListsShowEachBookingsStatus() {
        // Four bookings reach four states: picked up, accepted only, still waiting, and cancelled
        // by the customer.
        val customer = registerCustomer()
        val driver = registerDriver()
        val picked = book(customer, "CourierService").also { accept(driver, it); pickup(driver, it) }
        book(customer, "RetailStore").also { accept(driver, it) }
        book(customer, "MovingHelp")
        book(customer, "OnlineMarket").also { cancel(customer, it) }
        // The app starts only after all server-side changes, so the first fetch of each list
        // already sees them.
        val d = start(customer)

        d.menu("Current Service")
        assertEquals("Current Service", d.text("toolbar_title"))
        // The rows are newest first. The waiting MovingHelp booking leads, then the accepted
        // RetailStore, then the picked-up CourierService, whose status reads "Started".
        assertEquals(listOf("Waiting for acceptance", "Accepted", "Started"), rowStatuses(d))
        // Only two chat buttons appear among the three rows, one each for the accepted and the
        // started booking.
        assertEquals(listOf("Chat", "Chat"), texts(d, "btn_chat"))

        d.menu("Service History")
        assertEquals("Service History", d.text("toolbar_title"))
        assertEquals(listOf("Canceled"), rowStatuses(d))
        // A picked-up order is still current, so it must not show up in the history list.
        assertFalse(picked in orderIds(customer, history = true))
    }

    @Test
    fun eachBookingTypeOpensItsDetailsFilledFromDeliveryDetail() {
        val customer = registerCustomer()
        // Each booking type maps to the details screen it should open, plus one type-specific
        // field and the value book() sent for it, such as unit_or_apartment2 "7" or store_name
        // "Corner Shop".
        val expected = linkedMapOf(
            "CourierService" to Triple("CourierDetails", "et_name", "Sam"),
            "MovingHelp" to Triple("MovingDetails", "et_unit_apartment2", "7"),
            "FurnitureDelivery" to Triple("FurnitureDetails", "et_unit_apartment2", "7"),
            "OnlineMarket" to Triple("OnlineMarketDetails", "et_seller_name", "Sam"),
            "RetailStore" to Triple("RetailDetails", "et_store_name", "Corner Shop"),
        )
        // The types are booked in reverse order. Because the list is newest first, row 0 is then
        // CourierService and row 4 is RetailStore, matching the iteration order of the map.
        expected.keys.reversed().forEach { book(customer, it) }
        val d = start(customer)
        d.menu("Current Service")

        expected.values.forEachIndexed { row, (screen, field, value) ->
            openRow(d, row)
            // The first line of the screen dump names the current screen, so a partial match on
            // the expected class name is enough.
            assertTrue(d.screen(), d.screen().lineSequence().first().contains(screen))
            assertEquals("9 Park Ave", d.text("tv_drop"))
            assertEquals(value, d.text(field))
            // "2" is the quantity in book()'s packageInfo. The total shown is delivery_cost
            // "30.00", not quantity times price, which would be 2 × 10 = 20.
            assertEquals("2", d.text("total_quantity"))
            assertEquals("Total Amount : $30.00", d.text("tv_total_price"))
            // Going back returns to the list, so the next openRow finds rv_order again.
            d.back()
        }
    }

    /**
     * A waiting booking can be cancelled. Declining the confirmation leaves it alone, and
     * confirming moves it to the history list.
     */
    @Test
    fun customerCancelsAWaitingBookingAfterConfirming() {
        val customer = registerCustomer()
        val order = book(customer, "CourierService")
        val d = start(customer)
        d.menu("Current Service")
        openRow(d, 0)

        d.click("btn_decline")
        assertEquals("Cancel Delivery | Do you want to cancel delivery? | No | Yes", d.dialogText())
        d.click("No")
        // Answering No must not reach the server; the order is still in the current list.
        assertTrue(order in orderIds(customer, history = false))

        d.click("btn_decline")
        d.click("Yes")
        assertEquals("Delivery cancelled successfully | OK", d.dialogText())
        d.click("OK")
        // It was the only current booking, so after the cancel the list shows its empty-state
        // text.
        assertEquals("No records found", d.text("tv_no_record"))
        assertTrue(order in orderIds(customer, history = true))
    }

    /**
     * Once a driver has accepted, the details screen can call them, using the phone the driver
     * registered with, and can open tracking.
     */
    @Test
    fun customerCallsAndTracksTheDriverWhoAccepted() {
        val customer = registerCustomer()
        val driver = registerDriver(phone = "5550177")
        accept(driver, book(customer, "RetailStore"))
        val d = start(customer)
        d.menu("Current Service")
        openRow(d, 0)

        d.click("ll_phone")
        // The dump reports intents sent to other apps. The DIAL uri must carry the phone passed to
        // registerDriver.
        assertTrue(d.screen(), d.screen().contains("asks another app: android.intent.action.DIAL tel:5550177"))
        d.back()

        d.click("action_directions")
        assertTrue(d.screen(), d.screen().lineSequence().first().contains("TrackFragmentNew"))
        assertEquals("Accepted", d.text("tv_status"))
        val map = (d.find("map_view") as com.google.android.gms.maps.MapView).map!!
        // The map shows three markers, in order: the driver, the pickup address from registration
        // and booking, and the drop-off address from book().
        assertEquals(listOf("Driver", "1 Main St", "9 Park Ave"), map.markers.map { it.title })
    }

    /**
     * Chat can be opened from a list row. It sends text and a gallery picture, and it shows a
     * message the driver sends while the screen is open.
     */
    @Test
    fun customerChatsWithTheDriverAboutAnOrder() {
        val customer = registerCustomer()
        val driver = registerDriver()
        val order = book(customer, "CourierService").also { accept(driver, it) }
        val d = start(customer)
        d.menu("Current Service")
        d.click("btn_chat")
        assertEquals("Dan", d.text("tv_name"))

        d.type("et_chat", "Please ring twice")
        d.click("iv_send")
        assertEquals("Please ring twice", d.text("tv_my_msg"))
        // A successful send clears the input field.
        assertEquals("", d.text("et_chat"))
        d.click("iv_attatch")
        // Picking the attachment first asks for permissions, and only after they are granted does
        // the chooser offer Gallery.
        d.permissions(true)
        d.click("Gallery")
        d.picture()
        // The picture is stored on the server as a chat message from the customer to the driver,
        // and its image path contains "/uploads/".
        assertTrue(chatImages(customer.data!!.userId!!, driver, order).single().contains("/uploads/"))

        say(driver, customer.data!!.userId!!, order, "On my way")
        // The driver's message is posted straight to the server. The wait gives the open chat
        // screen time to fetch and show it.
        d.waitSeconds(5)
        assertTrue(d.screen(), d.screen().contains("\"On my way\""))
    }

    @Test
    fun customerEditsTheProfileWithANewPicture() {
        val customer = registerCustomer()
        val d = start(customer)
        d.menu("Profile")
        assertEquals("Ann", d.text("et_first_name"))
        assertEquals("1 Main St", d.text("et_address"))

        d.type("et_first_name", "Anna")
        d.type("et_phone", "5550155")
        d.click("iv_profile")
        d.permissions(true)
        d.click("Upload from gallery")
        d.picture()
        // The profile screen's save button has the id btn_sign_up.
        d.click("btn_sign_up")
        assertEquals("Profile updated successfully | OK", d.dialogText())
        d.click("OK")

        d.click("toolbar-nav")
        // Opening the drawer shows the edited first name in its header, not the one from
        // registration.
        assertEquals("Anna", d.text("tvName"))

        val stored = profile(customer)
        assertEquals("Anna", stored.firstname)
        assertEquals("5550155", stored.phone)
        // The new picture is uploaded, so the stored profile image path contains "/uploads/".
        assertTrue(stored.profileImage!!.contains("/uploads/"))
    }

    @Test
    fun walletShowsBalanceAndHistoryAndCardTopUpEndsUnpaid() {
        val customer = registerCustomer()
        // The balance is seeded through the API as an earlier paid top-up, so the wallet opens
        // with $40.00.
        credit(customer, "40")
        val d = start(customer)
        d.menu("Wallet")
        assertEquals("$40.00", d.text("tv_amount"))
        assertTrue(d.screen(), d.screen().contains("40.00"))

        d.type("et_amount", "25")
        d.click("btn_add_money")
        card(d, "4242424242424242", "12/30", "123")
        d.click("btn_pay")
        // The card payment is refused here. The test then leaves the wallet and reopens it to show
        // the refused top-up of 25 added nothing.
        assertEquals("Card payments are not available here | OK", d.dialogText())
        d.click("OK")
        d.back()
        d.menu("Wallet")
        assertEquals("$40.00", d.text("tv_amount"))
    }

    @Test
    fun faqAndAboutShowTheTerms() {
        val d = start(registerCustomer())
        // Both drawer items lead to the same terms screen, so one loop checks them alike.
        for (item in listOf("FAQ", "About Us")) {
            d.menu(item)
            assertEquals("Terms of Service", d.text("toolbar_title"))
            assertEquals("Terms of service", d.text("tv_welcome"))
        }
    }

    @Test
    fun customerSendsTheHelpForm() {
        val d = start(registerCustomer())
        d.menu("Help")
        d.type("et_first_name", "Anna")
        d.type("et_email", "anna@example.com")
        d.type("et_phone", "5550100")
        d.type("et_message", "Where is my driver?")
        d.click("btn_submit")
        assertEquals("Your request has been sent, we will contact you soon | OK", d.dialogText())
        d.click("OK")
        // After the success dialog the app returns to Home, and the dump's first line names it.
        assertTrue(d.screen(), d.screen().lineSequence().first().contains("[Home]"))
    }

    // ---------------------------------------------------------------- the rules

    /** What the details screen offers the customer at each status: cancel, call/message, track. */
    @Test
    fun detailsOfferCancelCallAndTrackingByStatus() {
        // Four CourierService bookings differ only in status, so any change in what the screen
        // offers comes from the status alone.
        val customer = registerCustomer()
        val driver = registerDriver()
        val inprogress = book(customer, "CourierService")
        val accepted = book(customer, "CourierService").also { accept(driver, it) }
        val picked = book(customer, "CourierService").also { accept(driver, it); pickup(driver, it) }
        book(customer, "CourierService").also { cancel(customer, it) }
        val d = start(customer)
        d.menu("Current Service")

        // newest first: picked, accepted, inprogress
        openRow(d, 0)
        // After pickup the customer can no longer cancel, but can still call and track.
        assertNull(d.findOrNull("btn_decline"))
        assertTrue(d.findOrNull("ll_phone") != null && d.findOrNull("action_directions") != null)
        d.back()
        openRow(d, 1)
        // An accepted booking can still be cancelled, and it also offers call and tracking.
        assertEquals("Cancel", d.text("btn_decline"))
        assertTrue(d.findOrNull("ll_phone") != null && d.findOrNull("action_directions") != null)
        d.back()
        openRow(d, 2)
        assertEquals("Cancel", d.text("btn_decline"))
        // Before a driver accepts there is no one to call or track, so those views are absent.
        assertNull(d.findOrNull("ll_phone"))
        assertNull(d.findOrNull("action_directions"))
        d.back()

        d.menu("Service History")
        openRow(d, 0)
        // In history the same button only shows "Canceled". Tapping it opens no dialog.
        assertEquals("Canceled", d.text("btn_decline"))
        d.click("btn_decline")
        assertNull(d.dialogText())
        assertNull(d.findOrNull("action_directions"))
        // The cancelled booking is the one missing from the current list; the other three are
        // newest first.
        assertEquals(listOf(picked, accepted, inprogress), orderIds(customer, history = false))
    }

    /** A cancel the server no longer allows (the driver picked the parcel up meanwhile) is refused and shown. */
    @Test
    fun cancelRefusedOnceTheDriverHasPickedUp() {
        // The pickup happens after the details screen is open. The screen still offers Cancel, but
        // the server refuses it.
        val customer = registerCustomer()
        val driver = registerDriver()
        val order = book(customer, "FurnitureDelivery").also { accept(driver, it) }
        val d = start(customer)
        d.menu("Current Service")
        openRow(d, 0)
        pickup(driver, order)

        d.click("btn_decline")
        d.click("Yes")
        assertEquals("This delivery can no longer be cancelled | OK", d.dialogText())
        d.click("OK")
        // After a refusal the app stays on the details screen and does not return to the list.
        assertTrue(d.screen(), d.screen().lineSequence().first().contains("FurnitureDetails"))
        assertTrue(order in orderIds(customer, history = false))
    }

    /** Coming back to a details screen (e.g. from the chat) counts its items once, not again. */
    @Test
    fun detailsCountItemsOnceWhenShownAgain() {
        // A RetailStore booking with one package line of quantity 2, accepted so that the message
        // shortcut is offered.
        val customer = registerCustomer()
        accept(registerDriver(), book(customer, "RetailStore"))
        val d = start(customer)
        d.menu("Current Service")
        openRow(d, 0)
        assertEquals("2", d.text("total_quantity"))

        // The message shortcut opens the chat with the driver, and back then shows the same
        // details screen again.
        d.click("ll_msg")
        assertEquals("Dan", d.text("tv_name"))
        d.back()
        // Still "2", not 4: showing the screen a second time must not add the package quantities
        // again.
        assertEquals("2", d.text("total_quantity"))
    }

    @Test
    fun chatRefusesAnEmptyMessage() {
        val customer = registerCustomer()
        val driver = registerDriver()
        val order = book(customer, "CourierService").also { accept(driver, it) }
        val d = start(customer)
        d.menu("Current Service")
        d.click("btn_chat")
        // A message of only spaces counts as empty.
        d.type("et_chat", "   ")
        d.click("iv_send")
        assertEquals("Alert | Please enter a message. | OK", d.dialogText())
        // Nothing reached the server: the chat list from the customer to the driver has no
        // entries.
        assertEquals(0, chatCount(customer.data!!.userId!!, driver, order))
    }

    @Test
    fun profileValidation() {
        val d = start(registerCustomer())
        d.menu("Profile")
        // Each required field with the alert that leaving it empty brings up.
        val cases = listOf(
            "et_first_name" to "Please enter your first name.",
            "et_last_name" to "Please enter your last name.",
            "et_email" to "Please enter your email.",
            "et_phone" to "Please enter your mobile number.",
        )
        // Only one field is blanked at a time and then put back, so each save trips only that
        // field's check and not an earlier one.
        for ((field, message) in cases) {
            val before = d.text(field)
            d.type(field, "")
            d.click("btn_sign_up")
            assertEquals("Alert | $message | OK", d.dialogText())
            d.click("OK")
            d.type(field, before)
        }
        // With every field filled again, the email format check is the last one left.
        d.type("et_email", "not-an-email")
        d.click("btn_sign_up")
        assertEquals("Alert | Please enter a valid email. | OK", d.dialogText())
    }

    @Test
    fun walletValidation() {
        val d = start(registerCustomer())
        d.menu("Wallet")
        // Tapping add money with no amount stops before the card screen.
        d.click("btn_add_money")
        assertEquals("Alert | Please enter the amount. | OK", d.dialogText())
        d.click("OK")

        d.type("et_amount", "10")
        d.click("btn_add_money")
        // A 4-digit card number passes the app's own checks but is rejected as invalid card data.
        card(d, "4242", "12/30", "123")
        d.click("btn_pay")
        assertEquals("Validation Errors | Invalid card data. Please check the card details. | OK", d.dialogText())
    }

    @Test
    fun helpFormValidation() {
        val d = start(registerCustomer())
        d.menu("Help")
        // Each step holds the field that fills next, its value, and the alert expected before it
        // is filled. For example, step 2 expects "Please enter your email." and types "anna", so
        // step 3 then gets "Please enter a valid email." before the full address is typed.
        val steps = listOf(
            Triple("et_first_name", "Anna", "Please enter the name."),
            Triple("et_email", "anna", "Please enter your email."),
            Triple("et_email", "anna@example.com", "Please enter a valid email."),
            Triple("et_phone", "5550100", "Please enter your mobile number."),
            Triple("et_message", "Help", "Please enter a message."),
        )
        // The form reports only the first failing check, so each submit shows the error for the
        // next unfilled or invalid field.
        for ((field, value, message) in steps) {
            d.click("btn_submit")
            assertEquals("Alert | $message | OK", d.dialogText())
            d.click("OK")
            d.type(field, value)
        }
        // With all five fields filled, the request goes through.
        d.click("btn_submit")
        assertEquals("Your request has been sent, we will contact you soon | OK", d.dialogText())
    }

    // ---------------------------------------------------------------- helpers

    /** The app started for this customer, logged in as Login leaves the session, on Home. */
    private fun start(user: LoginDTO): AppDriver {
        // The session is written before d.start(), so the app launches straight into the logged-in
        // Home screen instead of Login.
        val d = AppDriver()
        AppSession(RuntimeEnvironment.getApplication()).apply {
            userType = AppConstants.HELPER
            this.user = user
            isLogin = true
        }
        // Location permissions are granted up front, so no permission prompt blocks the start.
        d.grant(*AppDriver.LOCATION)
        d.start()
        // A device location is fed in after launch. The 3 second wait lets Home settle before any
        // drawer click.
        d.location(40.7128, -74.0060, "1 Main St, New York")
        d.waitSeconds(3)
        return d
    }

    /** Opens the drawer and picks an item, as a user does. */
    private fun AppDriver.menu(item: String) {
        // The drawer opens from the toolbar's navigation button, then the item is clicked by its
        // text.
        click("toolbar-nav")
        click(item)
    }

    /** Scrolls the bookings list to a row and taps it. */
    private fun openRow(d: AppDriver, row: Int) {
        val list = d.find("rv_order") as RecyclerView
        // RecyclerView binds only rows near the visible area. Scrolling and then settling ensures
        // a view holder exists for the position.
        list.scrollToPosition(row)
        d.settle()
        // A missing row fails with the screen dump attached, to show what the list held.
        val holder = list.findViewHolderForAdapterPosition(row) ?: throw AssertionError("no row $row\n" + d.screen())
        holder.itemView.performClick()
        d.settle()
    }

    private fun rowStatuses(d: AppDriver): List<String> {
        val list = d.find("rv_order") as RecyclerView
        // Each row is scrolled into view and read in turn, so rows beyond the first screen are
        // still counted.
        return (0 until list.adapter!!.itemCount).map { row ->
            list.scrollToPosition(row)
            d.settle()
            // In each row the status text sits on the btn_accept view.
            list.findViewHolderForAdapterPosition(row)!!.itemView
                .findViewById<android.widget.TextView>(com.ellenia.packersmovers.R.id.btn_accept).text.toString()
        }
    }

    /**
     * Reads dump lines of the form [id] "text". For `  [btn_chat] "Chat"`, it keeps everything
     * after the first quote and drops the trailing one, giving Chat. Only views present in the
     * dump are counted.
     */
    private fun texts(d: AppDriver, id: String): List<String> =
        d.screen().lines().filter { it.trim().startsWith("[$id]") }.map { it.substringAfter("\"").removeSuffix("\"") }

    /**
     * The widget's first three children are taken as the number, expiry and CVC fields, in that
     * order.
     */
    private fun card(d: AppDriver, number: String, expiry: String, cvc: String) {
        val widget = d.find("card_input_widget") as ViewGroup
        // setText is called directly on the child views, skipping AppDriver's typing.
        listOf(number, expiry, cvc).forEachIndexed { i, text -> (widget.getChildAt(i) as EditText).setText(text) }
    }

    /**
     * The nanoTime in the email keeps each registration distinct, so a test can register several
     * users without clashing. A null body fails with an exception.
     */
    private fun registerCustomer(): LoginDTO =
        APIClient.getClient().callSignUpAPI(
            parts(
                "email" to "c${System.nanoTime()}@example.com", "password" to "secret1", "firstname" to "Ann",
                "lastname" to "Lee", "phone" to "5550100", "address" to "1 Main St", "latitude" to "40.71",
                "longitude" to "-74.0", "device_type" to AppConstants.DEVICE_TYPE, "device_token" to "t",
                "social_id" to "", "social_type" to "", "country_code" to "US", "phone_code" to "1"
            ),
            picture(AppConstants.PN_PROFILE_PIC)
        ).execute().body()!!

    /**
     * Returns only the new driver's user id, which accept, pickup and the chat helpers take as the
     * driver.
     */
    private fun registerDriver(phone: String = "5550199"): String =
        APIClient.getClient().callDriverSignUpAPI(
            parts(
                "email" to "d${System.nanoTime()}@example.com", "password" to "secret1", "fullname" to "Dan",
                "firstname" to "Dan", "user_type" to AppConstants.HELP_AIDE, "phone" to phone, "vehicle_type" to "Car",
                "licence_plate_no" to "L1", "vehicle_plate_no" to "P1", "help_aide_status" to "0",
                "latitude" to "40.72", "longitude" to "-74.01"
            ),
            picture(AppConstants.PN_PROFILE_PIC), picture(AppConstants.PN_LICENSE_FRONT),
            picture(AppConstants.PN_LICENSE_BACK), picture(AppConstants.PN_AIDE_PROFILE)
        ).execute().body()!!.data!!.userId!!

    /** A cash booking of this customer, with the fields PaymentOption sends; answers its order id. */
    private fun book(user: LoginDTO, type: String): String {
        // Returns the new order id by comparing the current list before and after the booking.
        val userId = user.data!!.userId!!
        // The ids taken before the booking are set aside, so the new one stands out after it.
        val before = orderIds(user, history = false)
        // stripe_amount "3000" is delivery_cost 30.00 in hundredths, the same scaling credit()
        // uses.
        val booked = APIClient.getClient().callBookingApi(
            parts(
                "user_id" to userId, "vehicle_type" to "Car", "from_time" to "10:00", "to_time" to "11:00",
                "date" to "2030-01-15", "booking_time" to "10:00", "pickupaddress" to "1 Main St",
                "pickup_lat" to "40.71", "pickup_long" to "-74.0", "dropoffaddress" to "9 Park Ave",
                "dropoff_lat" to "40.75", "dropoff_long" to "-73.97", "aide_and_driver" to "driver",
                "booking_type" to type, "packageInfo" to """[{"category_name":"Package","quantity":"2","price":"10"}]""",
                "seller_name" to "Sam", "seller_number" to "5550111", "store_name" to "Corner Shop",
                "purchaser_name" to "Pat", "purchaser_number" to "5550122", "item_purchase_by" to "1",
                "unit_or_apartment" to "4B", "unit_or_apartment2" to "7", "staircase" to "1", "number_of_stairs" to "2",
                "elevators" to "0", "staircase2" to "0", "elevator2" to "1", "number_of_stairs2" to "0",
                "delivery_cost" to "30.00", "admin_cost" to "4.50", "driver_cost" to "25.50",
                "driver_plus_aide_cost" to "0.0", "payment_type" to "cod", "stripe_amount" to "3000", "stripe_token" to ""
            )
        ).execute().body()!!
        assertEquals("success", booked.result)
        // single() fails unless exactly one new id appeared, catching both a booking that vanished
        // and extra bookings.
        return (orderIds(user, history = false) - before.toSet()).single()
    }

    /**
     * type "2" asks for history and "1" for current bookings. A missing data list is treated as
     * empty.
     */
    private fun orderIds(user: LoginDTO, history: Boolean): List<String> =
        APIClient.getClient().callUserDeliveriesApi(
            mapOf("code" to AppConstants.APP_TOKEN, "user_id" to user.data!!.userId!!, "type" to if (history) "2" else "1")
        ).execute().body()!!.data.orEmpty().map { it.orderId!! }

    /**
     * Each of these server-side steps asserts a "success" result, so a refused step fails the test
     * where it happens.
     */
    private fun accept(driverId: String, orderId: String) = assertEquals("success",
        APIClient.getClient().callAcceptApi(mapOf("code" to AppConstants.APP_TOKEN, "driver_id" to driverId, "order_id" to orderId))
            .execute().body()!!.result)

    private fun pickup(driverId: String, orderId: String) = assertEquals("success",
        APIClient.getClient().callPickDeliveryApi(mapOf("code" to AppConstants.APP_TOKEN, "driver_id" to driverId, "order_id" to orderId))
            .execute().body()!!.result)

    private fun cancel(user: LoginDTO, orderId: String) = assertEquals("success",
        APIClient.getClient().callCancelDeliverApi(mapOf("code" to AppConstants.APP_TOKEN, "user_id" to user.data!!.userId!!, "order_id" to orderId))
            .execute().body()!!.result)

    /** The driver's message to the customer about the order. */
    private fun say(driverId: String, customerId: String, orderId: String, message: String) = assertEquals("success",
        APIClient.getClient().callChatApi(
            parts("from_id" to driverId, "to_id" to customerId, "message" to message, "type" to "", "message_type" to "", "order_id" to orderId),
            null
        ).execute().body()!!.result)

    /**
     * Counts the messages the customer sent to the driver about the order.
     */
    private fun chatCount(fromId: String, toId: String, orderId: String): Int =
        APIClient.getClient().callChatListApi(
            mapOf("code" to AppConstants.APP_TOKEN, "from_id" to fromId, "to_id" to toId, "order_id" to orderId)
        ).execute().body()!!.data.orEmpty().size

    /**
     * Keeps only messages that have a non-empty image, so plain text messages drop out.
     */
    private fun chatImages(fromId: String, toId: String, orderId: String): List<String> =
        APIClient.getClient().callChatListApi(
            mapOf("code" to AppConstants.APP_TOKEN, "from_id" to fromId, "to_id" to toId, "order_id" to orderId)
        ).execute().body()!!.data.orEmpty().mapNotNull { it.image?.ifEmpty { null } }

    /** Money the customer added earlier (a top-up that was paid). */
    private fun credit(user: LoginDTO, amount: String) = assertEquals("success",
        APIClient.getClient().addMonetToWalletApi(
            mapOf("code" to AppConstants.APP_TOKEN, "user_id" to user.data!!.userId!!, "amount" to amount,
                "stripe_token" to "tok_earlier", "stripe_amount" to "${amount.toInt() * 100}")
        ).execute().body()!!.result)

    /**
     * Reads the profile the server stores, independent of what the app shows.
     */
    private fun profile(user: LoginDTO): LoginDTO.Data =
        APIClient.getClient().callProfileDetail(mapOf("code" to AppConstants.APP_TOKEN, "user_id" to user.data!!.userId!!))
            .execute().body()!!.data!!
}
