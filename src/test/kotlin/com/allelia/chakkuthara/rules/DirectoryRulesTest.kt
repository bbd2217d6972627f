/*
 * Each test either opens the directory from the dashboard or starts it directly, then drives its
 * views: the fast-scroll index bar through synthetic touch events, the search box through setText,
 * and the filter drawer through clicks on branch checkboxes. Assertions read the visible rows only
 * after the list has laid out again. They also read the letter-to-position map from the adapter
 * through FastScrollRecyclerViewInterface. The last test builds a FilterAdapter on its own,
 * outside any activity, to check that a row view reused for another branch shows that branch's
 * check state.
 */
package com.allelia.chakkuthara.rules

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.BranchModel
import com.allelia.chakkuthara.jobs.ScreenTest
import com.allelia.chakkuthara.ui.Interface.DirectoryInterface
import com.allelia.chakkuthara.ui.activities.Directory
import com.allelia.chakkuthara.ui.adapter.FilterAdapter
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.index_scroll.FastScrollRecyclerView
import com.allelia.chakkuthara.utils.index_scroll.FastScrollRecyclerViewInterface
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Directory rules: the A–Z fast-scroll index, the search across fields and the branch filter drawer. */
class DirectoryRulesTest : ScreenTest() {
    private lateinit var directory: Directory
    /**
     * A getter, so each use looks the list up in whichever directory was opened last.
     */
    private val list get() = directory.findViewById<FastScrollRecyclerView>(R.id.rview_members)

    private fun openDirectory() {
        directory = open(home().get(), R.id.menu3, Directory::class.java)
        settle("directory rows") { list.adapter != null && list.childCount > 0 }
    }

    /** The names on screen once the list has been laid out again. */
    private fun names(): List<String> {
        settle("layout") { !list.isLayoutRequested }
        return rows(list).map { it[0] }
    }

    /**
     * One entry per letter from A to Z, in order; a letter absent from the adapter's map gives
     * null.
     */
    private fun index() = ('A'..'Z').map { (list.adapter as FastScrollRecyclerViewInterface).getMapIndex()[it.toString()] }

    private fun search(text: String) = directory.findViewById<EditText>(R.id.search_name).setText(text)

    private fun touchIndex(letter: Char, action: Int = MotionEvent.ACTION_DOWN) {
        val bar = list.indexBarRect()
        // Aims at the middle of the letter's section: for 'M', 12 sections down plus half a
        // section.
        val y = bar.top + list.sectionHeight() * (letter - 'A' + 0.5f)
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.centerX(), y, 0))
    }

    @Test
    fun indexMapsEveryLetterAndTouchScrollsToIt() {
        listOf("Ouseph", "Paul", "Rachel", "Sara", "Varghese", "Xavier", "Zachariah").forEachIndexed { i, name ->
            server.put("members", "id" to "${7 + i}", "family_id" to "CHK003", "name" to "$name Kurian", "relationid" to "3",
                "image" to "images/default.png")
        }
        openDirectory()
        // Annie 0, George 1, Jacob 2, Joseph 3, Mary 4, Ouseph 5, Paul 6, Rachel 7, Sara 8, Thomas 9, Varghese 10, Xavier 11, Zachariah 12:
        // a missing letter takes the next present one's position.
        assertEquals(listOf(0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 4, 4, 4, 5, 5, 6, 7, 7, 8, 9, 10, 10, 11, 11, 12, 12), index())

        touchIndex('M')
        assertEquals("Mary Thomas", names().first())
        // No name starts with Q, so Q maps to the R position, 7, and the move scrolls there.
        touchIndex('Q', MotionEvent.ACTION_MOVE)
        assertEquals("Rachel Kurian", names().first())
        touchIndex('Q', MotionEvent.ACTION_UP)
        touchIndex('A')
        assertEquals("Annie George", names().first())

        // Jacob Thomas 0, Mary Thomas 1, Thomas Mathew 2: letters before the first name map to 0, those after the last to the last.
        search("thomas")
        assertEquals(listOf("Jacob Thomas", "Mary Thomas", "Thomas Mathew"), names())
        // A to J give the first row's 0, K to M give the second row's 1, and N to Z give the third
        // row's 2, which makes 10, 3 and 13 entries.
        assertEquals(List(10) { 0 } + List(3) { 1 } + List(13) { 2 }, index())
    }

    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun searchMatchesAnyFieldAndTheFilterKeepsCheckedBranches() {
        openDirectory()
        val all = listOf("Annie George", "George Varghese", "Jacob Thomas", "Joseph Kurian", "Mary Thomas", "Thomas Mathew")
        assertEquals(all, names())
        search("kottayam") // city
        assertEquals(listOf("Jacob Thomas", "Joseph Kurian", "Mary Thomas", "Thomas Mathew"), names())
        search("TOM") // nickname, any case
        assertEquals(listOf("Thomas Mathew"), names())
        search("chk002") // family id
        assertEquals(listOf("Annie George", "George Varghese"), names())
        search("9847000002") // mobile
        assertEquals(listOf("Joseph Kurian"), names())
        search("b+") // blood group
        assertEquals(listOf("George Varghese"), names())
        search("nobody")
        assertEquals(emptyList<String>(), names())
        search("")
        assertEquals(all, names())

        shadowOf(directory).clickMenuItem(R.id.filter)
        val branches = directory.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<RecyclerView>(R.id.rview_group)
        settle("branches") { branches.childCount == 2 }
        assertEquals(listOf("Kochi", "Kottayam"), rows(branches).map { it.last() })
        // performClick toggles the box, so each call flips that branch in or out of the filter.
        fun check(row: Int) = branches.getChildAt(row).findViewById<CheckBox>(R.id.branch_check).performClick()
        check(1)
        assertEquals(listOf("Jacob Thomas", "Joseph Kurian", "Mary Thomas", "Thomas Mathew"), names())
        check(0) // both branches, in name order again
        assertEquals(all, names())
        // Unchecking the second branch leaves only the first one checked, and the rows narrow to
        // it.
        check(1)
        assertEquals(listOf("Annie George", "George Varghese"), names())
        // Search and branch filter narrow the rows together.
        search("annie")
        assertEquals(listOf("Annie George"), names())
        search("")
        check(0)
        assertEquals(all, names())
    }

    @Test
    fun clearingTheSearchBeforeTheListCameKeepsTheScreen() {
        // With the stored server date set and no active network, the screen gets only its offline
        // message and no rows; the search is then set and cleared on that empty screen.
        SharedPrefsUtils.setDirectoryServer(app, server.modifiedDate("members"))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        directory = start(Directory::class.java)
        settle("offline answer") { toast() == "Please check the internet connection." }
        search("ann")
        search("")
        assertFalse(directory.isFinishing)
    }

    @Test
    fun aRecycledBranchRowShowsItsOwnBranchCheck() {
        // An item view cache of zero sends rows scrolled out of view to the recycled pool, so
        // coming back rebinds a reused view instead of keeping the old one.
        val branchList = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); setItemViewCacheSize(0) }
        branchList.adapter = FilterAdapter(app, (1..4).map { BranchModel("Branch $it", "$it") }, object : DirectoryInterface {
            override fun onBranchClick(flag: Boolean, branch: String) {}
        })
        fun layout(height: Int) {
            branchList.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            branchList.layout(0, 0, 300, height)
        }
        layout(1000)
        // Laid out 1000 pixels tall first, only to measure one row's height.
        val one = branchList.getChildAt(0).height
        layout(one) // one row in view: scrolling hands its row on to the next branch shown
        fun box() = branchList.getChildAt(0).findViewById<CheckBox>(R.id.branch_check)
        // Checks the first branch; scrolling to 3 and back to 1 lets that row's view be reused for
        // another branch.
        box().performClick()
        branchList.scrollToPosition(3)
        layout(one)
        branchList.scrollToPosition(1)
        layout(one)
        assertEquals("Branch 2", texts(branchList.getChildAt(0)).last())
        // The reused row must show the second branch unchecked, and returning to the first branch
        // must show it checked again.
        assertFalse(box().isChecked)
        branchList.scrollToPosition(0)
        layout(one)
        assertTrue(box().isChecked)
    }
}
