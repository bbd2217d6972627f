/*
 * Each test fills a form through the submit helper and reads the toast it answers with, then sends
 * a valid form so the test server's refusal appears in an AlertDialog. The login test covers
 * refusals for an empty or wrong-length mobile, an empty password and no network, before the
 * server's own refusal. The password test checks that each local refusal leaves the server
 * password unchanged, then points the stored user id at an unknown user. The alert helper waits
 * for the latest dialog to be showing before reading its message view.
 */
package com.allelia.chakkuthara.rules

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.ChangePassword
import com.allelia.chakkuthara.ui.activities.Login
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The refusals of the login and change-password forms, and the server's refusal in an alert. */
class FormRulesTest : AppTest() {
    /**
     * Sets both fields, clicks the button and returns what toast() reports after the click.
     */
    private fun Activity.submit(first: Int, firstText: String, second: Int, secondText: String, button: Int): String? {
        findViewById<EditText>(first).setText(firstText)
        findViewById<EditText>(second).setText(secondText)
        findViewById<View>(button).performClick()
        return toast()
    }

    private fun alertMessage(): String {
        waitFor("an alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun loginRefusals() {
        val login = start(Login::class.java)
        fun submit(mobile: String, password: String) = login.submit(R.id.login_mobile, mobile, R.id.login_pass, password, R.id.login_bt)
        assertEquals("Mobile number should not be empty", submit("", PASSWORD))
        // A 6-digit and a 15-digit number are both refused with the same message.
        assertEquals("Enter a Valid Mobile Number", submit("987654", PASSWORD))
        assertEquals("Enter a Valid Mobile Number", submit("987654321098765", PASSWORD))
        assertEquals("Password should not be empty", submit(MOBILE, ""))

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Kept so the network can be restored after the offline attempt.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        assertEquals("No internet connection", submit(MOBILE, PASSWORD))
        connectivity.setActiveNetworkInfo(network)

        submit(MOBILE, "wrong1")
        assertEquals("Invalid mobile number or password", alertMessage())
        assertFalse(SharedPrefsUtils.isLogin(app))
        assertFalse(login.isFinishing)
    }

    @Test
    fun changePasswordRefusals() {
        val login = login()
        waitFor("login to finish") { login.isFinishing }
        val screen = start(ChangePassword::class.java)
        fun submit(password: String, confirm: String) = screen.submit(R.id.newpass, password, R.id.confirmpass, confirm, R.id.submit_pass)
        assertEquals("Password should not be empty", submit("", "newpass7"))
        assertEquals("Confirm password should not be empty", submit("newpass7", ""))
        assertEquals("Passwords does not match", submit("newpass7", "newpass8"))
        // Matching passwords are still refused when they equal the default, 123456.
        assertEquals("The password must be different from the default.", submit("123456", "123456"))
        assertEquals(PASSWORD, server.password(MOBILE))

        // The server's refusal is shown in a dialog too, and OK closes the screen.
        SharedPrefsUtils.setUser_id(app, "99")
        submit("newpass7", "newpass7")
        assertEquals("Unknown user", alertMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the queued main-thread work, so the click's handler has finished the screen before
        // isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(PASSWORD, server.password(MOBILE))
    }
}
