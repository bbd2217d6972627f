/*
 * Checks the notification list in two ways. The first goes through the real screens, where the
 * rows come from the server in id order and a tap opens MsgDetail. The second uses
 * AnnouncementAdapter alone, where a second addnews call must replace the rows shown rather than
 * add to them. That test builds and lays out its own RecyclerView by hand, so no activity takes
 * part.
 */
package com.allelia.chakkuthara.jobs

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent
import com.allelia.chakkuthara.ui.activities.MsgDetail
import com.allelia.chakkuthara.ui.activities.Notification
import com.allelia.chakkuthara.ui.adapter.AnnouncementAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** Notifications are synced and listed in id order with day, month and year; a row opens MsgDetail with its text. */
class NotificationTest : ScreenTest() {
    @Test
    fun listsNotificationsAndOpensOne() {
        // menu5 is the Dashboard tile that opens Notification.
        val notification = open(home().get(), R.id.menu5, Notification::class.java)
        val list = notification.findViewById<RecyclerView>(R.id.rview_news_events)
        settle("notification rows") { list.childCount == 2 }
        // Rows are compared as their visible texts in order, so each date shows as day, short
        // month name and year, followed by the title.
        assertEquals(
            listOf(listOf("12", "May", "2024", "Annual general meeting"), listOf("01", "Jun", "2024", "Family day")),
            rows(list)
        )

        list.getChildAt(0).performClick()
        val detail = follow(notification, MsgDetail::class.java)
        assertEquals("Annual general meeting", detail.supportActionBar?.title)
        assertEquals("The annual general meeting is on 12 May at the parish hall.",
            detail.findViewById<TextView>(R.id.message_content).text.toString())
    }

    @Test
    fun newNewsReplaceTheRowsShown() {
        // The theme wrapper lets the row layouts resolve the app's theme attributes when they
        // inflate.
        val list = RecyclerView(ContextThemeWrapper(app, R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(app)
            itemAnimator = null // rows leave at once, as when an animation has ended
        }
        val adapter = AnnouncementAdapter(ArrayList(), app)
        list.adapter = adapter
        fun show(vararg titles: String) {
            // Each item takes its position as its id and gets a date counted from the start of
            // May; for i = 0 that is 01/05/2024. Only the titles are checked.
            adapter.addnews(titles.mapIndexed { i, title -> AnnouncementEvent("0${i + 1}/05/2024", "0", "$i", title, "5", "") })
            // Nothing draws frames here, so an explicit measure and layout at 400 by 1000 pixels
            // makes the RecyclerView bind its rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 1000)
        }
        show("Annual general meeting", "Family day")
        show("Carol night", "Onam")
        // Only the second batch may remain, and a row's title is its last text.
        assertEquals(listOf("Carol night", "Onam"), rows(list).map { it.last() })
    }
}
