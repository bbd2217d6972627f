package com.allelia.chakkuthara.jobs2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.MsgDetail
import com.allelia.chakkuthara.ui.activities.Notification
import org.junit.Assert.assertEquals
import org.junit.Test

/** J8: notifications are synced and listed newest first with day, month and year; a row opens MsgDetail with its text. */
class NotificationTest : ScreenTest() {
    @Test
    fun listsNotificationsAndOpensOne() {
        val notification = open(home().get(), R.id.menu5, Notification::class.java)
        val list = notification.findViewById<RecyclerView>(R.id.rview_news_events)
        settle("notification rows") { list.childCount == 2 }
        assertEquals(
            listOf(listOf("01", "Jun", "2024", "Family day"), listOf("12", "May", "2024", "Annual general meeting")),
            rows(list)
        )

        list.getChildAt(1).performClick()
        val detail = follow(notification, MsgDetail::class.java)
        assertEquals("Annual general meeting", detail.supportActionBar?.title)
        assertEquals("The annual general meeting is on 12 May at the parish hall.",
            detail.findViewById<TextView>(R.id.message_content).text.toString())
    }
}
