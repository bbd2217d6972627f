package com.allelia.chakkuthara.jobs

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.ui.activities.LocationsActivity
import com.allelia.chakkuthara.utils.custom.MapWrapperLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow

/** The map of family heads, its search and the buttons of a marker's info window. */
class LocationsTest : Steps() {
    private lateinit var screen: LocationsActivity
    private lateinit var map: GoogleMap
    private val wrapper get() = screen.findViewById<MapWrapperLayout>(R.id.map_relative_layout)

    private fun touch(x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(now, now, action, x, y, 0).also { wrapper.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    /** Types [text] in the search box and picks the first name suggested. */
    private fun search(text: String) {
        val search = screen.findViewById<AutoCompleteTextView>(R.id.search_et)
        search.requestFocus()
        search.setText(text)
        waitFor("suggestions for $text") { search.isPopupShowing }
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        waitFor("the suggestion list laid out") { list.childCount > 0 }
        list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0))
        idle()
    }

    /** Taps the marker at the centre of the map, then the info window's [button] where it is drawn. */
    private fun pressInInfoWindow(button: Int): Intent {
        val centre = map.projection.toScreenLocation(map.cameraPosition.target)
        touch(centre.x.toFloat(), centre.y - 1f)
        // The map draws the window the app's adapter returned (the wrapper holds it for touches)
        // centred above the top of the marker's icon.
        val window = MapWrapperLayout::class.java.getDeclaredField("infoWindow").apply { isAccessible = true }.get(wrapper) as View
        val icon = BitmapFactory.decodeResource(screen.resources, R.drawable.marker).height
        var x = centre.x - window.width / 2f
        var y = centre.y - icon - window.height.toFloat()
        var v = window.findViewById<View>(button)
        val (w, h) = v.width to v.height
        while (v !== window) { x += v.left; y += v.top; v = v.parent as View }
        touch(x + w / 2f, y + h / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the press is confirmed after release
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("the button opened nothing")
    }

    /** The Locations screen, opened from the Dashboard tile, its markers placed. */
    private fun open() {
        val home = home().get()
        home.findViewById<View>(R.id.menu6).performClick()
        idle()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(LocationsActivity::class.java.name, opened.component?.className)
        // Shown with window focus, as on a phone: the search box then drops its suggestions down.
        screen = Robolectric.buildActivity(LocationsActivity::class.java, opened).setup().windowFocusChanged(true).get()
        allowInDexter(Manifest.permission.ACCESS_FINE_LOCATION)
        waitFor("markers") { screen.findViewById<View>(R.id.map_loading_rl).visibility == View.GONE }
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle()
    }

    @Test
    fun headsWithCoordinatesAreMarkedFoundByNameAndReachedFromTheirInfoWindow() {
        open()
        // Two heads have coordinates; Joseph Kurian's family has none.
        val names = screen.findViewById<AutoCompleteTextView>(R.id.search_et).adapter
        assertEquals(listOf("George Varghese", "Thomas Mathew"), (0 until names.count).map { names.getItem(it) })

        search("Geo")
        assertEquals(LatLng(9.9312, 76.2673) to 15f, map.cameraPosition.target to map.cameraPosition.zoom)
        pressInInfoWindow(R.id.map_button).let {
            assertEquals(Intent.ACTION_VIEW to "geo:9.9312,76.2673?q=9.9312%2C76.2673(George%20Varghese)", it.action to it.dataString)
        }
        pressInInfoWindow(R.id.calls_button).let { assertEquals(Intent.ACTION_DIAL to "tel:9847000001", it.action to it.dataString) }
        pressInInfoWindow(R.id.details_button).let {
            assertEquals(FamilyDetails::class.java.name to "CHK002", it.component?.className to it.getStringExtra("family_id"))
        }

        search("Tho")
        assertEquals(LatLng(9.5916, 76.5222), map.cameraPosition.target)
        pressInInfoWindow(R.id.details_button).let { assertEquals("CHK001", it.getStringExtra("family_id")) }
    }

    @Test
    fun aPickedNameCentresOnThatHeadNotOnALongerNameContainingIt() {
        server.put("families", "id" to "4", "internal_id" to "CHK004", "branch_id" to "1", "address" to "Thekkel House",
            "latitude" to "9.7", "longitude" to "76.4")
        server.put("members", "id" to "7", "family_id" to "CHK004", "name" to "Abraham Thomas Mathew", "relationid" to "1")
        open()
        search("Thomas Mathew")
        assertEquals(LatLng(9.5916, 76.5222), map.cameraPosition.target)
    }

    @Test
    fun markersWaitForTheMapAndAClearedSearchWaitsForALocation() {
        home()
        val controller = Robolectric.buildActivity(LocationsActivity::class.java).create()
        screen = controller.get()
        screen.updateMap() // as a list that comes before the map does
        controller.start().resume().visible()
        waitFor("markers") { screen.findViewById<View>(R.id.map_loading_rl).visibility == View.GONE }
        // The location permission is still being asked: no location is known yet.
        val search = screen.findViewById<AutoCompleteTextView>(R.id.search_et)
        search.setText("Geo")
        search.setText("")
        assertFalse(screen.isFinishing)
    }
}
