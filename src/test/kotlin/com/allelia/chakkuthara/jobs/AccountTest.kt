/*
 * Tests ContactUs and ChangePassword for a signed-in member. They run the Login screen first, then
 * start each screen directly. The contact test pushes one send through a base URL the server does
 * not serve, then resends with the real URL. It checks that only the second send reaches the
 * server. The password test reads the server's answer dialog and the password the server now
 * stores.
 */
package com.allelia.chakkuthara.jobs

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.ChangePassword
import com.allelia.chakkuthara.ui.activities.ContactUs
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Contact us and change password, for a logged-in member. */
class AccountTest : AppTest() {
    /**
     * login() also returns on a toast or a dialog, so this waits for Login to finish. That makes
     * sure the sign-in succeeded before a screen is opened.
     */
    private fun loggedIn() {
        val login = login()
        waitFor("login to finish") { login.isFinishing }
    }

    @Test
    fun contactUsRefusesAnEmptyMessageThenSendsItAndCloses() {
        loggedIn()
        val screen = start(ContactUs::class.java)
        screen.findViewById<View>(R.id.submit_bt).performClick()
        assertEquals("Enter Message", toast())
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.message).setText("Please add our new address")
        // An HTTP error keeps the form open with its text.
        withBaseUrl(server.baseUrl + "nowhere/") {
            screen.findViewById<View>(R.id.submit_bt).performClick()
            // The click shows a dialog, and the wait lasts until the failed request hides it.
            waitFor("the error answer") { !ShadowDialog.getLatestDialog().isShowing }
        }
        // withBaseUrl has already pointed the app back at the server here, so the next click can
        // succeed.
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.submit_bt).performClick()
        waitFor("message sent") { screen.isFinishing }
        assertEquals("Message Sent Successfully", toast())
        // There is exactly one recorded contact, so the failed attempt never reached the server.
        // Each contact is reduced to its sender, receiver and message fields.
        assertEquals(listOf(listOf("Thomas Mathew", "Admin", "Please add our new address")),
            server.contacts().map { c: JsonObject -> listOf("sender", "receiver", "message").map { c[it].asString } })
    }

    @Test
    fun changePasswordSetsTheNewPasswordAndShowsTheServerAnswer() {
        loggedIn()
        val screen = start(ChangePassword::class.java)
        screen.findViewById<EditText>(R.id.newpass).setText("harvest24")
        screen.findViewById<EditText>(R.id.confirmpass).setText("harvest24")
        screen.findViewById<View>(R.id.submit_pass).performClick()
        // Other dialogs may be the latest one before the answer arrives. The cast keeps waiting
        // until an AlertDialog is showing.
        waitFor("server answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val answer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Password changed successfully", answer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("harvest24", server.password(MOBILE))
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted work of the button press, so the finish has happened before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
