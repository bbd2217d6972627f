/*
 * One helper drives both tests. It opens the screen from the dashboard with the active network
 * removed, then checks the offline toast and that the placeholder shows instead of the list. It
 * then restores the saved network, pulls to refresh and waits for the adapter to hold the expected
 * number of rows.
 */
package com.allelia.chakkuthara.rules

import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.jobs.ScreenTest
import com.allelia.chakkuthara.ui.activities.Committee
import com.allelia.chakkuthara.ui.activities.Notification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Committee and notifications: opened offline, a section shows its placeholder and the message; pulled to refresh once online, it shows the synced list. */
class RefreshTest : ScreenTest() {
    private fun offlineThenPull(tile: Int, cls: Class<out android.app.Activity>, listId: Int, placeholderId: Int, rowCount: Int) {
        val dashboard = home().get()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Saved before it is cleared, so the same network can be restored before the pull.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val screen = open(dashboard, tile, cls)
        val spinner = screen.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        val list = screen.findViewById<RecyclerView>(listId)
        settle("offline answer") { !spinner.isRefreshing }
        assertEquals("Please check the internet connection.", toast())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(screen.findViewById<View>(placeholderId).visibility, list.visibility))

        shadowOf(connectivity).setActiveNetworkInfo(network)
        pull(spinner)
        // Waiting on the item count as well as the spinner keeps the visibility check from running
        // before the new rows are bound.
        settle("synced list") { !spinner.isRefreshing && list.adapter?.itemCount == rowCount }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(screen.findViewById<View>(placeholderId).visibility, list.visibility))
    }

    @Test
    fun notificationsPulledOnlineReplaceThePlaceholder() =
        offlineThenPull(R.id.menu5, Notification::class.java, R.id.rview_news_events, R.id.no_announcement, 2)

    @Test
    fun committeePulledOnlineReplacesThePlaceholder() =
        offlineThenPull(R.id.menu4, Committee::class.java, R.id.rview_committee, R.id.no_committee, 4)
}
