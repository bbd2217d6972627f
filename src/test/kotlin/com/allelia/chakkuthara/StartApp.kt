package com.allelia.chakkuthara

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.ui.activities.Login
import com.allelia.chakkuthara.ui.activities.Splash
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): Robolectric hosts the app against the stub server. Launches the
 * launcher activity, follows the screens it opens, and prints the screen reached and its text; with
 * -Dmobile and -Dpassword it logs in first. Left out of the normal test run.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        var screen: Activity = start(Splash::class.java)
        waitFor("the launcher to open a screen") { screen.isFinishing }
        screen = next(screen)
        val mobile = System.getProperty("mobile")
        if (mobile != null && screen is Login) {
            screen.findViewById<EditText>(R.id.login_mobile).setText(mobile)
            screen.findViewById<EditText>(R.id.login_pass).setText(System.getProperty("password", ""))
            screen.findViewById<View>(R.id.login_bt).performClick()
            val login = screen
            waitFor("the login answer") { login.isFinishing || toast() != null }
            if (login.isFinishing) screen = next(login) else println("Login: ${toast()}")
        }
        if (screen is Dashboard) {
            val dashboard = screen
            waitFor("the flash news") { dashboard.findViewById<TextView>(R.id.flash_news).text.isNotEmpty() }
        }
        println("Screen: ${screen.javaClass.simpleName}")
        texts(screen.window.decorView).filter { it.isNotBlank() }.forEach { println("  $it") }
        if (screen is Dashboard) {
            val header = screen.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            waitFor("the profile header") { header.findViewById<TextView>(R.id.username).text.isNotEmpty() }
            println("Profile header:")
            texts(header).forEach { println("  $it") }
        }
    }

    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        return start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }
}
