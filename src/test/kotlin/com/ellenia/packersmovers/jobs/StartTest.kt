/*
 * Checks how the app starts: the role picked on Welcome, and the home screen and drawer menu each
 * role lands on when a session is already stored. loggedIn signs a fresh user up through the API.
 * It then writes the answer, the role and the login flag into AppSession before starting the app,
 * so the app begins as if Login had just finished.
 */
package com.ellenia.packersmovers.jobs

import com.ellenia.packersmovers.AppDriver
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.api.parts
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Splash, the role picked on Welcome, and each role's home screen with its drawer menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun welcomeKeepsThePickedRoleAndOpensLogin() {
        val driver = AppDriver().start()
        // The three-second wait lets the first screen hand over to Welcome before btn_driver is
        // clicked.
        driver.waitSeconds(3)
        driver.click("btn_driver")

        // The driver button stores HELP_AIDE as the session's role, and Login's sign-in button is
        // then on screen.
        assertEquals(AppConstants.HELP_AIDE, AppSession(driver.activity).userType)
        assertNotNull(driver.findOrNull("btn_sign_in"))
    }

    @Test
    fun loggedInCustomerStartsOnHomeWithTheCustomerMenu() {
        // HELPER is the customer role here; its home shows cv_retail_store and the customer menu.
        val driver = loggedIn(AppConstants.HELPER)
        assertEquals("MainActivity", driver.activity.javaClass.simpleName)
        assertNotNull(driver.findOrNull("cv_retail_store"))
        driver.click("toolbar-nav")
        for (item in listOf("Home", "Current Service", "Service History", "Profile", "Wallet", "FAQ", "About Us", "Help", "Logout")) {
            assertNotNull("menu item $item", driver.findOrNull(item))
        }
    }

    @Test
    fun loggedInDriverStartsOnDriverHomeWithTheDriverMenu() {
        val driver = loggedIn(AppConstants.HELP_AIDE)
        assertNotNull(driver.findOrNull("btn_nearby"))
        driver.click("toolbar-nav")
        for (item in listOf("Home", "Your Trips", "Notifications", "Profile", "Payout", "Financial Reports", "Settings", "Help", "Logout")) {
            assertNotNull("menu item $item", driver.findOrNull(item))
        }
    }

    /** A session as Login leaves it (the server's answer kept, the login flag set), then the app started. */
    private fun loggedIn(userType: String): AppDriver {
        val driver = AppDriver()
        val email = "start${System.nanoTime()}@example.com"
        val fields = parts("email" to email, "password" to "secret1", "firstname" to "Sam", "fullname" to "Sam",
            "user_type" to userType, "phone" to "5550100")
        val client = APIClient.getClient()
        // Customers sign up through callSignUpAPI, and any other role through the driver signup
        // with all four file parts null.
        val answer = (if (userType == AppConstants.HELPER) client.callSignUpAPI(fields, null)
            else client.callDriverSignUpAPI(fields, null, null, null, null)).execute().body()!!
        // The session goes onto the application context before start; as AppSessionTest shows,
        // these values outlive the instance, so the started app finds them.
        AppSession(RuntimeEnvironment.getApplication()).apply {
            user = answer; this.userType = userType; isLogin = true
        }
        driver.grant(*AppDriver.LOCATION)
        driver.location(40.7128, -74.0060, "5th Avenue, New York")
        return driver.start().apply { waitSeconds(3) }
    }
}
