/*
 * Tests the Dashboard that opens after a successful login: news, profile header, the section
 * tiles, the drawer, the logo link, the back-press exit and logout. dashboard() waits for Login to
 * finish before building the Dashboard from Login's own intent. It runs a hook in between, so
 * server data can change before the Dashboard syncs. started() takes the next intent the app
 * started, so each check sees only the latest launch.
 */
package com.allelia.chakkuthara.jobs

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.Aboutfamily
import com.allelia.chakkuthara.ui.activities.Committee
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.ui.activities.Directory
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.ui.activities.LocationsActivity
import com.allelia.chakkuthara.ui.activities.Login
import com.allelia.chakkuthara.ui.activities.Message
import com.allelia.chakkuthara.ui.activities.Notification
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Home and log out, from the Dashboard a login opens. */
class DashboardTest : AppTest() {
    /**
     * The hook runs after login but before the Dashboard exists. A change made there is what the
     * Dashboard's sync fetches.
     */
    private fun dashboard(beforeOpening: () -> Unit = {}): Dashboard {
        val login = login()
        waitFor("login to finish") { login.isFinishing }
        beforeOpening()
        return follow(login, Dashboard::class.java)
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")

    @Test
    fun homeShowsNewsAndProfileAndOpensEachSection() {
        // Renamed after login: the synced member, not the stored profile, names the header.
        val home = dashboard { server.put("members", "id" to "1", "name" to "Thomas K. Mathew") }
        val news = home.findViewById<TextView>(R.id.flash_news)
        waitFor("flash news") { news.text.isNotEmpty() }
        // Each message appears with a "   | " prefix, joined into one line.
        assertEquals("   | Welcome to the family association app   | Update your family photo from the family page", news.text.toString())
        // The stored history date equals the server's modified date for messages. This shows the
        // news sync recorded how far it got.
        assertEquals(server.modifiedDate("message"), SharedPrefsUtils.gethistory_date_server(app))
        val header = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        waitFor("member from the db") { header.findViewById<TextView>(R.id.username).text.toString() == "Thomas K. Mathew" }
        // The mobile number and branch come from the signed-in member's data.
        assertEquals(listOf(MOBILE, "Kottayam"), listOf(R.id.usermobile, R.id.branch_name).map { header.findViewById<TextView>(it).text.toString() })

        val tiles = listOf(R.id.menu1 to Message::class.java, R.id.menu2 to Aboutfamily::class.java, R.id.menu3 to Directory::class.java,
            R.id.menu4 to Committee::class.java, R.id.menu5 to Notification::class.java, R.id.menu6 to LocationsActivity::class.java)
        // Each tile is clicked in turn and its launch is checked before the next tile. Idling lets
        // any posted start run first.
        for ((tile, section) in tiles) {
            home.findViewById<View>(tile).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(section.name, started().component?.className)
        }
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.member_info, 0)
        started().let {
            assertEquals(FamilyDetails::class.java.name, it.component?.className)
            // The member info entry opens the user's own family, CHK001.
            assertEquals("CHK001", it.getStringExtra("family_id"))
        }
        home.findViewById<View>(R.id.company_logo).performClick()
        started().let { assertEquals(Intent.ACTION_VIEW to "http://app-maker.example/", it.action to it.dataString) }

        // Back: the first press only warns; a second within two seconds exits.
        home.onBackPressed()
        assertEquals("Press again to exit", toast())
        // Moves the clock past the two-second window, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        home.onBackPressed()
        assertFalse("a press two seconds after the first only warns again", home.isFinishing)
        // This press comes right after the last one, inside the window, so the screen finishes.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun logoutAsksThenClearsPreferencesAndOpensLogin() {
        val home = dashboard()
        // Waits until the members sync has stored its date, so that stored state is in place
        // before logout.
        waitFor("directory sync") { SharedPrefsUtils.getDirectory(app) == server.modifiedDate("members") }
        // Each call opens the logout confirmation anew and returns it.
        fun askToLogout(): AlertDialog {
            home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.logout, 0)
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        // A request the server refuses keeps the member signed in.
        withBaseUrl(server.baseUrl + "nowhere/") {
            askToLogout().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The failed request hides the latest dialog once it answers.
            waitFor("the error answer") { !ShadowDialog.getLatestDialog().isShowing }
        }
        assertFalse(home.isFinishing)
        assertTrue(SharedPrefsUtils.isLogin(app))
        val confirm = askToLogout()
        assertEquals("Are you sure want to Logout?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("logout") { home.isFinishing }
        assertFalse(SharedPrefsUtils.isLogin(app))
        // The user id and name are emptied, while the directory date holds the value "31516200".
        assertEquals(listOf("", "", "31516200"), listOf(SharedPrefsUtils.getUser_id(app), SharedPrefsUtils.getUsername(app), SharedPrefsUtils.getDirectory(app)))
        // Fails unless the next started activity is Login.
        follow(home, Login::class.java)
    }
}
