/*
 * Opens the message and about-family screens from the Dashboard tiles after a login. The message
 * test shows that Message keeps showing its cached copy until a Dashboard has stored the server's
 * new section date, and only then shows the server's new HTML as plain text. The about-family test
 * checks that the WebView loads the family PDF through an embedded viewer URL.
 */
package com.allelia.chakkuthara.jobs

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.Aboutfamily
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.ui.activities.Message
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The president/secretary message and about the family, opened from the Dashboard tiles. */
class ReadingTest : AppTest() {
    /** A Dashboard after login, once it holds the server's section dates. */
    private fun dashboard(): Dashboard {
        val login = login()
        waitFor("login to finish") { login.isFinishing }
        return follow(login, Dashboard::class.java).also {
            // Dashboard counts as ready once the history date it stored matches the server's
            // modified date for the message section.
            waitFor("section dates") { SharedPrefsUtils.gethistory_date_server(app) == server.modifiedDate("message") }
        }
    }

    /**
     * Clicks a tile and runs the main looper so that the started activity is recorded for follow.
     */
    private fun Dashboard.open(tile: Int) {
        findViewById<View>(tile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Message.shown(): String {
        // The text is read only after the progress view has stopped being visible, that is, when
        // loading has ended.
        waitFor("message") { findViewById<View>(R.id.progress).visibility != View.VISIBLE }
        // trim drops the whitespace around the rendered HTML.
        return findViewById<TextView>(R.id.message_content).text.toString().trim()
    }

    @Test
    fun messageIsFetchedWhenItsDateChangesAndShownAsHtml() {
        val home = dashboard()
        home.open(R.id.menu1)
        // The heading and the body render with a blank line between them.
        assertEquals("From the President\n\nDear members, welcome to our family association.", follow(home, Message::class.java).shown())

        // Changed on the server: until the dashboard learns the new date, the cached copy is shown.
        server.setMessage("<p>Happy <b>Onam</b> to all families</p>")
        // A fresh Message still shows the old text, because the stored date has not changed yet.
        assertEquals("From the President\n\nDear members, welcome to our family association.", start(Message::class.java).shown())
        val again = start(Dashboard::class.java)
        // A new Dashboard fetches the section dates again, and the wait ends once the new message
        // date is stored.
        waitFor("new message date") { SharedPrefsUtils.gethistory_date_server(app) == server.modifiedDate("message") }
        again.open(R.id.menu1)
        // The p and b tags are gone from the text shown.
        assertEquals("Happy Onam to all families", follow(again, Message::class.java).shown())
    }

    @Test
    fun aboutFamilyShowsItsPdfInTheWebView() {
        val home = dashboard()
        home.open(R.id.menu2)
        val web = shadowOf(follow(home, Aboutfamily::class.java).findViewById<WebView>(R.id.webview))
        // The URL may be loaded after a callback, so the test waits until any URL has been loaded.
        waitFor("pdf") { web.lastLoadedUrl != null }
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://app.example/docs/about_family.pdf", web.lastLoadedUrl)
    }
}
