/*
 * Covers the Dashboard drawer's update-location item for a family head, and its absence for a
 * member who is not the head. With both location providers off, choosing the item runs the Dexter
 * prompt for fine location and then a location-settings request, which the tests either accept or
 * cancel. The accepting test types coordinates into PlacePickerActivity, feeds the picker's result
 * to Dashboard and checks the server's family record. It then replays the same result against a
 * path the server answers with Not Found and against a port that never answers, and checks the
 * toast each time.
 */
package com.allelia.chakkuthara.jobs

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.google.android.material.navigation.NavigationView
import com.rtchagas.pingplacepicker.PlacePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A family head sets the family's location from the Dashboard drawer. */
class UpdateLocationTest : Steps() {
    /**
     * The visibility of this drawer item is what marks a head apart from a non-head.
     */
    private fun Dashboard.updateLocation() = findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.update_location)

    /**
     * Flattens a view tree depth-first with each parent before its children, so the picker's
     * fields can be found without their ids.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The shadow lets the test switch providers on and off.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    /** The head asks to update the location with device location off: the settings check asks to turn it on. */
    private fun promptToTurnLocationOn(): Dashboard {
        val home = home().get()
        assertTrue(home.updateLocation().isVisible)
        // With both providers off, the settings check has to ask the user to turn location on.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)

        // performIdentifierAction runs the item as a drawer tap would, without opening the drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.update_location, 0)
        allowInDexter(Manifest.permission.ACCESS_FINE_LOCATION)
        // The settings prompt is an IntentSender started for a result, and its appearance ends the
        // wait.
        waitFor("location settings prompt") { shadowOf(home).lastIntentSenderRequest != null }
        return home
    }

    @Test
    fun headTurnsLocationOnPicksAPlaceAndTheServerHasIt() {
        val home = promptToTurnLocationOn()
        // The user turns location on and comes back.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // RESULT_OK for the prompt's request code stands for the user having turned location on,
        // and with GPS now enabled Dashboard goes on to the place picker.
        shadowOf(home).callOnActivityResult(shadowOf(home).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        idle()

        val asked = shadowOf(home).nextStartedActivityForResult ?: throw AssertionError("no place picker")
        val picker = start(PlacePickerActivity::class.java, asked.intent)
        // Destructuring takes the first two EditTexts in view order, latitude and then longitude.
        val (lat, lng) = views(picker.window.decorView).filterIsInstance<EditText>()
        lat.setText("9.6005")
        lng.setText("76.5301")
        // single() fails unless the picker shows exactly one Button.
        views(picker.window.decorView).filterIsInstance<Button>().single().performClick()
        assertTrue(picker.isFinishing)
        shadowOf(home).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        waitFor("upload") { toast() == "Location updated successfully" }
        // The server keeps the coordinates as the exact strings typed.
        val family = server.item("families", "CHK001")!!
        assertEquals(listOf("9.6005", "76.5301"), listOf(family["latitude"].asString, family["longitude"].asString))

        // A refused upload shows the status text; one that gets no answer is tried three times, then the user is told.
        fun pickAgain() = shadowOf(home).callOnActivityResult(asked.requestCode, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Inside this block the upload goes to a path the test server does not serve, so the toast
        // shows the HTTP status text.
        withBaseUrl(server.baseUrl + "nowhere/") {
            pickAgain()
            waitFor("refusal") { toast() == "Not Found" }
        }
        // Nothing listens on port 1 of the local host, so every attempt ends without an answer.
        withBaseUrl("http://127.0.0.1:1/") {
            pickAgain()
            waitFor("no answer") { toast() == "No Response,Check internet connection" }
        }
    }

    @Test
    fun cancellingTheLocationPromptEndsTheUpdate() {
        val home = promptToTurnLocationOn()
        val prompt = shadowOf(home).lastIntentSenderRequest
        // Cancelling hands back RESULT_CANCELED for the prompt's request code.
        shadowOf(home).callOnActivityResult(prompt.requestCode, Activity.RESULT_CANCELED, null)
        idle()
        // The same request object proves that no new settings request was made after the cancel.
        assertSame("no second prompt", prompt, shadowOf(home).lastIntentSenderRequest)
    }

    @Test
    fun updateLocationIsHiddenFromAMemberWhoIsNotTheHead() {
        // With relationid 2 stored for member 4, where the head in LoginTest has 1, the drawer
        // item must be hidden after this member logs in.
        server.put("members", "id" to "4", "relationid" to "2") // George, no longer head of his family
        val login = login("9847000001", "123456")
        waitFor("login to finish") { login.isFinishing }
        assertFalse(follow(login, Dashboard::class.java).updateLocation().isVisible)
    }
}
