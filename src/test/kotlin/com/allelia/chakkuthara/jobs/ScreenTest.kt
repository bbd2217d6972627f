package com.allelia.chakkuthara.jobs

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the screens in the app's own order: Login, then Dashboard (section dates, directory sync), then a screen. */
abstract class ScreenTest : AppTest() {

    /** Logs in and runs the Dashboard that Login opens until it has stored the section dates and synced the directory. */
    fun home(mobile: String = MOBILE, password: String = PASSWORD): ActivityController<Dashboard> {
        val login = login(mobile, password)
        val next = shadowOf(login).nextStartedActivity ?: throw AssertionError("login opened nothing: ${toast()}")
        val dashboard = Robolectric.buildActivity(Dashboard::class.java, next).setup()
        waitFor("directory sync") { SharedPrefsUtils.getDirectory(app) == server.modifiedDate("members") }
        return dashboard
    }

    /** Clicks [id] on [from] and builds the activity it started, as Android would. */
    fun <T : Activity> open(from: Activity, id: Int, cls: Class<T>): T {
        from.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return follow(from, cls)
    }

    /** Lets posted work and frames run until [done] holds. */
    fun settle(what: String, done: () -> Boolean) = waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Pulls [layout] down by a finger, as a user asks for a refresh. The layout then settles its spinner in a 200 ms
     * animation that only drawn frames advance, and Robolectric draws none: its listener is called as the animation's end does.
     */
    fun pull(layout: SwipeRefreshLayout) {
        val x = layout.width / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Int) = layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y.toFloat(), 0))
        send(MotionEvent.ACTION_DOWN, 10)
        for (y in 30..610 step 20) send(MotionEvent.ACTION_MOVE, y)
        send(MotionEvent.ACTION_UP, 610)
        if (!layout.isRefreshing) throw AssertionError("the pull did not start a refresh")
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The visible rows of [rv], each as its visible texts. */
    fun rows(rv: RecyclerView): List<List<String>> = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
}
