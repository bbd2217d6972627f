/*
 * Tests the launcher: on a fresh install it opens Login, and once signed in it opens the
 * Dashboard. Both runs wait for the launcher to finish before reading the screen it started.
 */
package com.allelia.chakkuthara.jobs

import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.ui.activities.Login
import com.allelia.chakkuthara.ui.activities.Splash
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The launcher checks the version, then opens Login or Dashboard. */
class LaunchTest : AppTest() {
    @Test
    fun newInstallOpensLoginAndLoggedInOpensDashboard() {
        val splash = start(Splash::class.java)
        waitFor("splash to finish") { splash.isFinishing }
        assertEquals(Login::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        login()
        // login() returns on any answer, so this checks that the sign-in was stored.
        assertTrue(SharedPrefsUtils.isLogin(app))
        val again = start(Splash::class.java)
        waitFor("splash to finish") { again.isFinishing }
        // follow fails unless this launch started the Dashboard.
        val dashboard = follow(again, Dashboard::class.java)
        assertTrue(!dashboard.isFinishing)
    }
}
