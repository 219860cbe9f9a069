/*
 * Checks that AppSession keeps the user, the role and the login flag beyond the instance. Values
 * written through one session are read back through new sessions on the same application context.
 * The flag is then cleared and the user set to null, and fresh sessions see both changes.
 */
package com.ellenia.packersmovers.utils

import com.ellenia.packersmovers.dto.LoginDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSessionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun userRoleAndLoginFlagOutliveTheInstance() {
        val login = LoginDTO()
        login.result = "success"
        login.data = login.Data().apply { userId = "42"; email = "ada@example.com" }
        AppSession(context).apply {
            user = login
            userType = AppConstants.HELP_AIDE
            isLogin = true
        }

        val again = AppSession(context)
        assertEquals("42", again.user!!.data!!.userId)
        // Both the user property and getUser() return the stored login answer.
        assertEquals("ada@example.com", again.getUser()!!.data!!.email)
        assertEquals(AppConstants.HELP_AIDE, again.userType)
        assertTrue(again.isLogin)

        // logging out writes the flag under its other name and drops the user
        again.login = false
        again.user = null
        assertFalse(AppSession(context).isLogin)
        assertNull(AppSession(context).user)
    }
}
