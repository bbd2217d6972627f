/*
 * Each test opens a screen from the dashboard, changes rows on the test server while that screen
 * is in front, then finishes it and resumes the dashboard. It waits until the dates stored in
 * SharedPrefsUtils match server.modifiedDate before reopening the screen, so the assertions read
 * the synced rows and do not race the fetch. The notification test also pulls to refresh before
 * the dashboard returns, checking that a refresh alone fetches nothing while the stored dates
 * still agree.
 */
package com.allelia.chakkuthara.rules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.jobs.ScreenTest
import com.allelia.chakkuthara.ui.activities.Directory
import com.allelia.chakkuthara.ui.activities.Notification
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The delta sync: a row with del_status "1" is deleted, any other is inserted or replaced, the section date is stored after
 * the rows, and a screen fetches only when its stored date differs from the server's date that Dashboard fetched last.
 */
@Config(qualifiers = "w360dp-h900dp")
class DeltaSyncTest : ScreenTest() {
    @Test
    fun directoryChangesArriveWhenTheDashboardIsBack() {
        val dashboard = home()
        var directory = open(dashboard.get(), R.id.menu3, Directory::class.java)
        // The dashboard stays paused while the directory is in front; resuming it after the edits
        // is the step the test relies on to learn the new members date.
        dashboard.pause()
        var list = directory.findViewById<RecyclerView>(R.id.rview_members)
        settle("directory") { list.childCount == 6 }

        // Six rows before, minus member 3, minus both members of the deleted family, plus the new
        // member 7, leaves the four rows expected after the sync.
        server.delete("members", "3")
        server.put("members", "id" to "2", "name" to "Mary Thomas Mathew")
        server.put("members", "id" to "7", "family_id" to "CHK003", "name" to "Paul Kurian", "relationid" to "3",
            "image" to "images/default.png")
        server.delete("families", "2") // Kochi: its members leave the list with it
        directory.finish()
        dashboard.resume()
        // Reopening before the stored directory date matches the server's would race the sync, so
        // the test waits for it first.
        waitFor("directory sync") { SharedPrefsUtils.getDirectory(app) == server.modifiedDate("members") }
        directory = open(dashboard.get(), R.id.menu3, Directory::class.java)
        list = directory.findViewById(R.id.rview_members)
        settle("synced directory") { list.childCount == 4 }
        assertEquals(listOf("Joseph Kurian", "Mary Thomas Mathew", "Paul Kurian", "Thomas Mathew"), rows(list).map { it[0] })
    }

    @Test
    fun notificationChangesArriveOnlyOnceTheServerDateChanged() {
        val dashboard = home()
        // Every open pauses the dashboard again, so each later resume is a fresh return to it.
        fun openNews(): Pair<RecyclerView, Notification> {
            val news = open(dashboard.get(), R.id.menu5, Notification::class.java)
            dashboard.pause()
            return Pair(news.findViewById(R.id.rview_news_events), news)
        }
        fun titles(list: RecyclerView) = rows(list).map { it.last() }
        var (list, news) = openNews()
        settle("notifications") { list.childCount == 2 }

        server.delete("notifications", "1")
        server.put("notifications", "id" to "3", "title" to "Carol night", "content" to "Carols at the parish hall.", "date" to "24/12/2024")
        server.put("notifications", "id" to "2", "title" to "Family day moved")
        val spinner = news.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        pull(spinner) // the stored server date is still the local one: nothing is fetched
        settle("refresh") { !spinner.isRefreshing }
        assertEquals(listOf("Annual general meeting", "Family day"), titles(list))

        news.finish()
        dashboard.resume()
        waitFor("server dates") { SharedPrefsUtils.get_news_event_server(app) == server.modifiedDate("news") }
        openNews().let { list = it.first; news = it.second }
        settle("synced notifications") { list.childCount == 2 && titles(list)[1] == "Carol night" }
        assertEquals(listOf("Family day moved", "Carol night"), titles(list))
        // After the reopen the stored section date has caught up with the server's, so the date
        // was stored along with the rows.
        assertEquals(server.modifiedDate("news"), SharedPrefsUtils.get_news_event_date(app))

        server.delete("notifications", "2")
        server.delete("notifications", "3")
        news.finish()
        dashboard.resume()
        waitFor("server dates") { SharedPrefsUtils.get_news_event_server(app) == server.modifiedDate("news") }
        news = openNews().second
        // With both remaining notifications deleted the list is emptied, and the placeholder takes
        // its place.
        settle("placeholder") { news.findViewById<View>(R.id.no_announcement).visibility == View.VISIBLE }
        assertEquals(View.GONE, news.findViewById<View>(R.id.rview_news_events).visibility)
    }
}
