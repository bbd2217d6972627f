/*
 * Drives a login against the test server and checks what a successful one leaves behind: the
 * toast, one log line that names the mobile number but not the password, the member fields in
 * SharedPrefsUtils, and the screen opened next. A second login whose password is still the default
 * must open ChangePassword on top of Dashboard. A login request built with no base-URL setting
 * must use https.
 */
package com.allelia.chakkuthara.jobs

import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.data.model.login.LoginRequestData
import com.allelia.chakkuthara.rest.RestManager
import com.allelia.chakkuthara.ui.activities.ChangePassword
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A login stores the member's profile and opens Dashboard; the default password also opens ChangePassword. */
class LoginTest : AppTest() {
    @Test
    fun loginStoresProfileAndOpensDashboard() {
        val login = login()
        // The login activity finishing is the sign that the server's answer was handled.
        waitFor("login to finish") { login.isFinishing }
        assertEquals("Login successful", toast())
        val logged = ShadowLog.getLogsForTag("login").map { it.msg }
        // single() fails on no line or on several, so exactly one line under the login tag is
        // required.
        assertTrue(logged.single().contains(MOBILE))
        assertFalse("the password stays out of the log", logged.single().contains(PASSWORD))
        // The profile picture is stored as a full URL, the server's relative image path joined to
        // its base URL.
        assertEquals(
            listOf("1", "CHK001", "Thomas Mathew", MOBILE, "Kottayam", "1", "1", server.baseUrl + "images/default.png"),
            with(SharedPrefsUtils) {
                listOf(getUser_id(app), getFamilyId(app), getUsername(app), getUserphone(app), getBranch(app),
                    getBranchId(app), getRelationId(app), getProfilePic(app))
            })
        val dashboard = follow(login, Dashboard::class.java)
        assertNull("a chosen password opens nothing over Dashboard", shadowOf(dashboard).nextStartedActivity)

        // The second member still has the default password, so Dashboard must go on to
        // ChangePassword.
        val george = login("9847000001", "123456")
        waitFor("login to finish") { george.isFinishing }
        assertEquals("4", SharedPrefsUtils.getUser_id(app))
        follow(follow(george, Dashboard::class.java), ChangePassword::class.java)

        // Unset, the setting leaves the server the code names, reached over https.
        withBaseUrl(null) {
            // Retrofit's request() builds the call without sending it, so the URL scheme can be
            // read with no network.
            assertEquals("https", RestManager.Loginrequest(app, LoginRequestData("android", "i", "k", MOBILE, "f", PASSWORD)).request().url().scheme())
        }
    }
}
