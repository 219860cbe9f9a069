/*
 * Drives the account screens through AppDriver calls (start, click and type by view id or shown
 * text, then screen, dialogText and latestToast), with a backend behind them. Each test starts a
 * fresh driver, usually grants location, and picks a role on the start screen. It then checks the
 * screen title, AppSession's login flag, and what the backend stored, read back through a direct
 * profile POST. Extension helpers at the end bundle the repeated steps; register creates accounts
 * straight over HTTP, so a test can log in without going through sign-up. The rules section pins
 * the location prompt and the exact validation messages and their order.
 */
package com.ellenia.packersmovers.jobs

import android.Manifest
import com.ellenia.packersmovers.AppDriver
import com.ellenia.packersmovers.utils.AppSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Account jobs through the screens as the app joins them, against the
 * backend stand-in; then the rules they rest on: the location gate, the validation messages.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    // ---------------------------------------------------------------- jobs

    @Test
    fun c1_customerRegistersWithAnAddressAndLandsOnHome() {
        val email = email("ann")
        // With location already granted, the sign-up button goes straight on; the location-gate
        // tests below show the prompt that appears otherwise.
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }.role("btn_customer")
        d.click("tv_signup")
        d.customerForm("Ann", "Lee", email, "5551234", "secret1")
        d.pickAddress("12 Main Street, New York", 40.7128, -74.006)
        // Read from the field rather than taken from the name given, because the shown address
        // text can differ from the place name. The stored address must match what the form showed.
        val address = d.text("et_address")
        d.click("btn_sign_up")

        // The screen text doubles as the failure message, so a failed check prints where the app
        // ended up.
        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [Home]"))
        assertTrue(session().isLogin)
        val stored = d.stored(session().user!!.data!!.userId!!)
        assertEquals(email, stored["email"].asString)
        assertEquals(address, stored["address"].asString)
        // Compared as the string the backend stored for the 40.7128 passed to pickAddress.
        assertEquals("40.7128", stored["latitude"].asString)
        // Customers are stored with user_type "1"; the driver test expects "2".
        assertEquals("1", stored["user_type"].asString)
    }

    @Test
    fun d1_driverWithAnAideAndFourPicturesLandsOnDriverHome() {
        // PICTURES adds the camera and media-image permissions the picture pickers need.
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION, *PICTURES) }.role("btn_driver")
        d.click("tv_signup")
        d.driverForm("Dan", email("dan"), "secret1", "secret1")
        d.pickAddress("5 Park Avenue, New York", 40.73, -73.99)
        d.picture("iv_profile", "Upload from gallery")
        d.picture("iv_front", "Upload from gallery")
        // One picture comes through the camera, so both picker sources are used in one sign-up.
        d.picture("iv_image_back", "Use camera")
        // Ticking the aide box brings in the helper fields and a fourth picture, which
        // driverSignUpValidationMessages shows being checked.
        d.click("cb_help_aide")
        d.type("et_help_first_name", "Abe")
        d.type("et_help_email", "abe@example.com")
        d.type("et_help_phone", "5550000")
        d.picture("iv_profile_help", "Upload from gallery")
        d.click("btn_sign_up")

        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [DriverHome]"))
        assertTrue(session().isLogin)
        val stored = d.stored(session().user!!.data!!.userId!!)
        assertEquals("2", stored["user_type"].asString)
        assertEquals("1", stored["help_aide_status"].asString)
        assertEquals("Abe", stored["aide_name"].asString)
        // driverForm chose "Cargo van" in the spinner, but the stored value is expected as "Cargo
        // Van".
        assertEquals("Cargo Van", stored["vehicle_type"].asString)
        for (picture in listOf("profile_image", "licence_front_image", "licence_back_image", "aide_profile")) {
            // A picture counts as uploaded when its stored path contains "/uploads/". orEmpty
            // turns a missing field into an empty string, so the check fails cleanly instead of
            // throwing.
            assertTrue(picture, stored[picture]?.asString.orEmpty().contains("/uploads/"))
        }
    }

    @Test
    fun d1_driverSignUpRefusedByTheServerShowsItsMessage() {
        val taken = email("taken")
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION, *PICTURES) }.role("btn_driver")
        // Creating the account directly first makes the later sign-up collide. Only the two
        // licence pictures are picked, which is enough to pass the form's own checks, so the
        // refusal comes from the server.
        d.register("Driver_Registration", taken, "secret1")
        d.click("tv_signup")
        d.driverForm("Dan", taken, "secret1", "secret1")
        d.pickAddress("5 Park Avenue, New York", 40.73, -73.99)
        d.picture("iv_front", "Upload from gallery")
        d.picture("iv_image_back", "Upload from gallery")
        d.click("btn_sign_up")

        // dialogText joins the dialog's parts with " | ": here the server's message, then the OK
        // button.
        assertEquals("Email already registered | OK", d.dialogText())
        d.click("OK")
        // After the dialog is dismissed, the sign-up page stays open and no session is saved.
        assertTrue(d.screen().startsWith("== SplashActivity [DriverSignUp]"))
        assertFalse(session().isLogin)
    }

    @Test
    fun b1_eachRoleLogsInWithEmailAndPasswordToItsHome() {
        val customer = email("cora")
        val driver = email("drew")
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }
        // Both accounts are made at the backend before either login, so one driver session covers
        // both roles in turn.
        d.register("User_Registration", customer, "secret1")
        d.register("Driver_Registration", driver, "secret2")
        d.role("btn_customer").logIn(customer, "secret1")
        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [Home]"))
        assertEquals(customer, session().user!!.data!!.email)

        // logOut waits three seconds after confirming, letting the start screen return before the
        // driver role is picked.
        d.logOut()
        d.role("btn_driver").logIn(driver, "secret2")
        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [DriverHome]"))
    }

    @Test
    fun b1_wrongPasswordAndUnverifiedAccountGiveTheServersMessage() {
        val email = email("una")
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }.role("btn_customer")
        d.register("User_Registration", email, "secret1")

        d.logIn(email, "secret9")
        assertEquals("Invalid email or password | OK", d.dialogText())
        d.click("OK")

        // The same correct password now gets the verification toast instead of a session, because
        // only the verified flag changed.
        d.backend.setVerified(email, false)
        d.logIn(email, "secret1")
        assertEquals("Please verify your e-mail address before you log in", d.latestToast())
        assertTrue(d.screen().startsWith("== SplashActivity [Welcome, Login]"))
        assertFalse(session().isLogin)
    }

    @Test
    fun b2_googleSignInWithAKnownAccountLogsIn() {
        val email = email("gail")
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }.role("btn_customer")
        d.register("User_Registration", email, "secret1")
        // The Google button opens a sign-in form that signInAs fills by its shown labels.
        d.click("btn_gmail")
        d.signInAs(email, "Gail Stone")

        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [Home]"))
        assertEquals(email, session().user!!.data!!.email)
    }

    @Test
    fun b2_facebookSignInWithAnUnknownAccountOpensThePrefilledSignUpThatRegistersWithoutPassword() {
        val email = email("fay")
        // The driver role is picked first, so the unknown social account lands on the driver
        // sign-up.
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION, *PICTURES) }.role("btn_driver")
        d.click("tv_facebook")
        d.signInAs(email, "Fay Moss")

        assertTrue(d.screen(), d.screen().startsWith("== SplashActivity [DriverSignUp]"))
        assertEquals(email, d.text("et_email"))
        assertEquals("Fay", d.text("et_first_name"))
        // A social sign-up hides both password fields and registers without a password.
        assertNull(d.findOrNull("et_password"))
        assertNull(d.findOrNull("et_confirm_password"))

        d.type("et_phone", "5552222")
        d.type("et_license", "LIC-7")
        d.choose("sp_vehicle", "Car")
        d.type("et_plate_no", "NY-77")
        d.pickAddress("5 Park Avenue, New York", 40.73, -73.99)
        d.picture("iv_front", "Upload from gallery")
        d.picture("iv_image_back", "Upload from gallery")
        d.click("btn_sign_up")
        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [DriverHome]"))
        // The stored social_type for this Facebook sign-up is expected to be "2".
        assertEquals("2", d.stored(session().user!!.data!!.userId!!)["social_type"].asString)
    }

    @Test
    fun b3_forgottenPasswordSendsTheRequestAndShowsTheAnswer() {
        val email = email("fran")
        // No permissions are granted here: the forgotten-password page is reached and used without
        // the location prompt.
        val d = AppDriver().start().role("btn_customer")
        d.register("User_Registration", email, "secret1")
        d.click("tv_forgot_password")
        // An address without "@" must be refused with the alert before any request is made.
        d.type("et_email", "fran.example.com")
        d.click("btn_submit")
        assertEquals("Alert | Please enter a valid email. | OK", d.dialogText())
        d.click("OK")

        d.type("et_email", email)
        d.click("btn_submit")
        assertEquals("Password reset request received for $email | OK", d.dialogText())
        d.click("OK")
        assertTrue(d.screen().startsWith("== SplashActivity [Welcome, Login]"))
    }

    @Test
    fun b6_logOutReturnsToTheStartAndTheNextStartShowsWelcome() {
        val email = email("liv")
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }.role("btn_customer")
        d.register("User_Registration", email, "secret1")
        d.logIn(email, "secret1")
        assertTrue(d.screen().startsWith("== MainActivity [Home]"))

        d.click("toolbar-nav")
        d.click("Logout")
        assertTrue(d.dialogText()!!.contains("Do you want to log out?"))
        d.click("Yes")
        assertTrue(d.screen(), d.screen().startsWith("== SplashActivity [Splash]"))
        assertFalse(session().isLogin)

        // A second driver shows the next start of the app: with the session cleared, the splash
        // moves on to Welcome after three seconds.
        val next = AppDriver().start()
        next.waitSeconds(3)
        assertTrue(next.screen(), next.screen().startsWith("== SplashActivity [Welcome]"))
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun locationGateBeforeLogInStopsWhenRefusedAndGoesOnWhenAllowed() {
        val email = email("gate")
        val d = AppDriver().start().role("btn_customer")
        d.register("User_Registration", email, "secret1")
        // The login page takes the e-mail in et_phone; logIn below types into the same field.
        d.type("et_phone", email)
        d.type("et_password", "secret1")

        d.click("btn_sign_in")
        // Refusing in the app's own prompt closes it with no dialog left behind and no sign-in.
        d.click("btn_dont_allow")
        assertNull(d.dialogText())
        d.click("btn_sign_in")
        d.click("btn_allow")
        // permissions(false) answers the system request with a denial; the app only shows a toast
        // and stays on the login page.
        d.permissions(false)
        assertEquals("Permission is required to continue.", d.latestToast())
        assertTrue(d.screen().startsWith("== SplashActivity [Welcome, Login]"))
        assertFalse(session().isLogin)

        d.click("btn_sign_in")
        d.click("btn_allow")
        // Allowed this time, so the pending sign-in carries on to Home.
        d.permissions(true)
        assertTrue(d.screen(), d.screen().startsWith("== MainActivity [Home]"))
    }

    @Test
    fun locationGateBeforeSignUpStopsWhenRefusedAndGoesOnWhenAllowed() {
        // Both roles run in one test. At the end of each round location is denied again through
        // the Robolectric shadow, so the next role meets the prompt afresh.
        for (role in listOf("btn_customer", "btn_driver")) {
            val d = AppDriver().start().role(role)
            d.click("tv_signup")
            d.click("btn_sign_up")
            d.click("btn_dont_allow")
            assertNull(d.dialogText())
            d.click("btn_sign_up")
            d.click("btn_allow")
            d.permissions(false)
            assertNull(d.dialogText())
            assertEquals("Permission is required to continue.", d.latestToast())

            d.click("btn_sign_up")
            d.click("btn_allow")
            d.permissions(true)
            // With permission given, the empty form reaches validation, and the first message
            // differs by role.
            val first = if (role == "btn_customer") "Please enter your first name." else "Please enter the name."
            assertEquals("Alert | $first | OK", d.dialogText())
            d.click("OK")
            d.shadowApp().denyPermissions(*AppDriver.LOCATION)
        }
    }

    @Test
    fun resultsMeantForTheSignUpScreenDoNotRerunTheLastPermissionCallback() {
        // Picking a picture and an address both send results back to the sign-up screen. Neither
        // may replay the permission callback that ran just before, which would raise a dialog.
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION, *PICTURES) }.role("btn_driver")
        d.click("tv_signup")
        d.picture("iv_front", "Upload from gallery")
        d.pickAddress("5 Park Avenue, New York", 40.73, -73.99)
        assertNull(d.dialogText())
        d.click("iv_image_back")
        d.click("Upload from gallery")
        // Leaving the gallery without a pick must not raise a dialog either.
        d.back()
        assertNull(d.dialogText())
    }

    @Test
    fun logInValidationMessages() {
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }.role("btn_customer")
        // Each pair is typed into the login form and submitted, and the collected messages must
        // match in order. "abc12" has 5 characters and the repeated "a" has 21, so they fall
        // either side of the 6-to-20 range.
        assertEquals(listOf(
            "Please enter your email.",
            "Please enter a valid email.",
            "Please enter your password.",
            "The password must be 6 to 20 characters long.",
            "The password must be 6 to 20 characters long.",
        ), listOf("" to "", "ann@" to "secret1", "ann@example.com" to "", "ann@example.com" to "abc12",
            "ann@example.com" to "a".repeat(21)).map { (email, password) ->
            d.type("et_phone", email)
            d.type("et_password", password)
            d.click("btn_sign_in")
            // message closes the alert, so the next pair starts with no dialog open.
            message(d)
        })
    }

    @Test
    fun customerSignUpValidationMessages() {
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION) }.role("btn_customer")
        d.click("tv_signup")
        // et_confirm_password is never typed; the customer checks do not reach it.
        val fields = listOf("et_first_name", "et_last_name", "et_email", "et_password", "et_phone")
        // Each form leaves out or spoils one field. The order of expected messages shows the
        // screen's check order: first name, last name, e-mail present, e-mail valid, password
        // present, phone, then password length.
        val forms = listOf(
            listOf("", "Lee", "ann@example.com", "secret1", "555"),
            listOf("Ann", "", "ann@example.com", "secret1", "555"),
            listOf("Ann", "Lee", "", "secret1", "555"),
            listOf("Ann", "Lee", "ann.example.com", "secret1", "555"),
            listOf("Ann", "Lee", "ann@example.com", "", "555"),
            listOf("Ann", "Lee", "ann@example.com", "secret1", ""),
            listOf("Ann", "Lee", "ann@example.com", "abc", "555"),
        )
        assertEquals(listOf(
            "Please enter your first name.", "Please enter your last name.", "Please enter your email.",
            "Please enter a valid email.", "Please enter your password.", "Please enter your mobile number.",
            "The password must be 6 to 20 characters long.",
        ), forms.map { form ->
            fields.zip(form).forEach { (field, value) -> d.type(field, value) }
            d.click("btn_sign_up")
            message(d)
        })
    }

    @Test
    fun driverSignUpValidationMessages() {
        val d = AppDriver().start().also { it.grant(*AppDriver.LOCATION, *PICTURES) }.role("btn_driver")
        d.click("tv_signup")
        // The passwords differ on purpose, so the first message is the mismatch.
        d.driverForm("Dan", "dan@example.com", "secret1", "secret2")
        // Each step fixes the fault just reported and leaves the next one, so eight taps give
        // eight messages in the screen's check order.
        val messages = ArrayList<String?>()
        d.click("btn_sign_up"); messages += message(d)
        d.type("et_confirm_password", "secret1")
        d.type("et_license", "")
        d.click("btn_sign_up"); messages += message(d)
        d.type("et_license", "LIC-1")
        // Choosing the spinner's hint entry counts as no vehicle chosen.
        d.choose("sp_vehicle", "Select vehicle type")
        d.click("btn_sign_up"); messages += message(d)
        d.choose("sp_vehicle", "Car")
        d.click("btn_sign_up"); messages += message(d)
        d.pickAddress("5 Park Avenue, New York", 40.73, -73.99)
        d.click("btn_sign_up"); messages += message(d)
        d.picture("iv_front", "Upload from gallery")
        d.click("btn_sign_up"); messages += message(d)
        d.picture("iv_image_back", "Upload from gallery")
        d.click("cb_help_aide")
        d.type("et_help_first_name", "Abe")
        // "abe@" has no domain, so the helper's e-mail is refused. The helper's phone stays empty
        // for the last check.
        d.type("et_help_email", "abe@")
        d.click("btn_sign_up"); messages += message(d)
        d.type("et_help_email", "abe@example.com")
        d.click("btn_sign_up"); messages += message(d)

        assertEquals(listOf(
            "Your confirm password does not match the new password.",
            "Please enter your driving licence number.",
            "Please select the vehicle type.",
            "Please enter the address.",
            "Please select the front image.",
            "Please select the back image.",
            "Please enter a valid email for the helper.",
            "Please enter the helper's phone number.",
        ), messages)
    }

    // ---------------------------------------------------------------- helpers

    private fun session() = AppSession(RuntimeEnvironment.getApplication())

    private fun email(name: String) = "$name${System.nanoTime()}@example.com"

    /** The validation dialog's message (closing it), or null when none is open. */
    private fun message(d: AppDriver): String? {
        // Returns null without clicking anything when no dialog is open.
        val text = d.dialogText() ?: return null
        d.click("OK")
        // Strips the "Alert | " title and the " | OK" button, leaving the bare message. A dialog
        // without that title keeps its text minus the suffix.
        return text.removePrefix("Alert | ").removeSuffix(" | OK")
    }

    private fun AppDriver.role(button: String): AppDriver {
        // Waits three seconds for the splash to reach the role choice before the button is tapped.
        waitSeconds(3)
        click(button)
        return this
    }

    private fun AppDriver.logIn(email: String, password: String) {
        type("et_phone", email)
        type("et_password", password)
        click("btn_sign_in")
    }

    private fun AppDriver.logOut() {
        click("toolbar-nav")
        click("Logout")
        click("Yes")
        waitSeconds(3)
    }

    private fun AppDriver.signInAs(email: String, name: String) {
        type("E-mail", email)
        type("Name", name)
        click("Sign in")
    }

    private fun AppDriver.customerForm(first: String, last: String, email: String, phone: String, password: String) {
        type("et_first_name", first)
        type("et_last_name", last)
        type("et_email", email)
        type("et_phone", phone)
        type("et_password", password)
        type("et_confirm_password", password)
    }

    /**
     * Address and pictures are left to each test. The confirmation is a separate argument, so a
     * mismatch can be tested.
     */
    private fun AppDriver.driverForm(name: String, email: String, password: String, confirm: String) {
        type("et_first_name", name)
        type("et_email", email)
        type("et_phone", "5559876")
        type("et_password", password)
        type("et_confirm_password", confirm)
        type("et_license", "LIC-42")
        choose("sp_vehicle", "Cargo van")
        type("et_plate_no", "NY-1234")
    }

    /** Picks the address through SelectAddress and the place search. */
    private fun AppDriver.pickAddress(name: String, latitude: Double, longitude: Double) {
        // The place is registered with the driver first, so the place search finds it at these
        // coordinates.
        place(name, latitude, longitude)
        click("et_address")
        click("cv_pick")
        type("Search a place", name)
        click("Done")
        click("btn_nearby")
    }

    private fun AppDriver.picture(target: String, source: String) {
        click(target)
        click(source)
        // picture() supplies the image once the source has been chosen.
        picture()
    }

    /**
     * Robolectric's shadow of the application; the gate test uses it to withdraw location between
     * rounds.
     */
    private fun AppDriver.shadowApp() = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())

    /** Makes an account straight at the backend (as another phone would have). */
    private fun AppDriver.register(endpoint: String, email: String, password: String) {
        // Only e-mail, password, names and phone are sent; the answer's result must still be
        // "success".
        val body = FormBody.Builder().add("email", email).add("password", password).add("firstname", "Kim")
            .add("lastname", "Ray").add("phone", "5550101").build()
        assertEquals("success", post(endpoint, body)["result"].asString)
    }

    /** What the backend stored for the user (its profile answer). */
    private fun AppDriver.stored(userId: String): JsonObject =
        post("profile", FormBody.Builder().add("user_id", userId).build()).getAsJsonObject("data")

    /**
     * Posts the form straight to the backend on a new OkHttpClient and parses the answer as a JSON
     * object. use closes the response, and a missing body fails with a null-pointer error.
     */
    private fun AppDriver.post(endpoint: String, body: FormBody): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + endpoint).post(body).build()).execute()
            .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

    companion object {
        /**
         * Granted together with location in the tests that pick pictures.
         */
        val PICTURES = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }
}
