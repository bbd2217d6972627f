/*
 * Tests the drawer's member info entry, which opens the signed-in member's own family. It waits
 * until the three family rows are laid out, then checks the branch and address fields in screen
 * order. It also checks each member's relation and name, and that the head, as the signed-in
 * member, sees the photo upload button. The birthday button fills a second list with dates in
 * ordinal form. The map button opens a geo intent at the family's coordinates.
 */
package com.allelia.chakkuthara.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The drawer's member info opens the user's family: address, members, birthdays, map, photo upload for the head. */
class FamilyDetailsTest : ScreenTest() {
    @Test
    fun showsTheFamilyOfTheUser() {
        val dashboard = home().get()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.member_info, 0)
        val family = follow(dashboard, FamilyDetails::class.java)
        val members = family.findViewById<RecyclerView>(R.id.recycler_family)
        settle("family members") { members.childCount == 3 }
        fun text(id: Int) = family.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Kottayam", "Chakkuthara House", "Kumarakom", "Kottayam", "Kerala", "686563"),
            listOf(R.id.branch_tv, R.id.address_tv, R.id.postoffice_tv, R.id.city_tv, R.id.state_tv, R.id.zip_tv).map(::text))
        assertEquals(listOf(listOf("Head", "Thomas Mathew"), listOf("Wife", "Mary Thomas"), listOf("Son", "Jacob Thomas")), rows(members))
        // The signed-in member is the head of this family, so the upload button is shown.
        assertEquals(View.VISIBLE, family.findViewById<View>(R.id.upload_family_bt).visibility)

        family.findViewById<View>(R.id.birthday_bt).performClick()
        val menu = family.findViewById<RecyclerView>(R.id.rview_family)
        settle("birthdays") { menu.visibility == View.VISIBLE && menu.childCount == 3 }
        assertEquals(listOf(listOf("Thomas Mathew", "12th April"), listOf("Mary Thomas", "3rd September"), listOf("Jacob Thomas", "21st January")), rows(menu))

        family.findViewById<View>(R.id.map_bt).performClick()
        val map = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // Only the coordinates before "?" are compared, so the query part may vary.
        assertEquals("geo:9.5916,76.5222", map.data.toString().substringBefore('?'))
    }
}
