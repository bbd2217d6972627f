/*
 * Tests the Committee screen, opened from the Dashboard's fourth tile. The tall screen lets every
 * row be laid out, so childCount counts all of them. The rows are a category header followed by
 * its members. The first category starts open, giving 4 rows. Tapping the Auditors header adds its
 * two members, giving 6 rows. Tapping the first auditor opens that member's family.
 */
package com.allelia.chakkuthara.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.Committee
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The committee is synced and shown by category, the first one open; a category expands; a member opens the family. */
@Config(qualifiers = "w360dp-h900dp")
class CommitteeTest : ScreenTest() {
    @Test
    fun showsCategoriesExpandsAndOpensTheMembersFamily() {
        val committee = open(home().get(), R.id.menu4, Committee::class.java)
        val list = committee.findViewById<RecyclerView>(R.id.rview_committee)
        settle("committee rows") { list.childCount == 4 }
        assertEquals(
            listOf(listOf("Executive Committee"), listOf("Thomas Mathew", "President"), listOf("George Varghese", "Secretary"), listOf("Auditors")),
            rows(list)
        )

        list.getChildAt(3).performClick()
        settle("auditors expanded") { list.childCount == 6 }
        // The first four rows are unchanged, so drop(4) leaves only the members that were added.
        assertEquals(listOf(listOf("Joseph Kurian", "Auditor"), listOf("Mary Thomas", "Auditor")), rows(list).drop(4))

        list.getChildAt(4).performClick()
        val family = follow(committee, FamilyDetails::class.java)
        settle("family address") { family.findViewById<TextView>(R.id.address_tv).text.isNotEmpty() }
        assertEquals("Kurian Villa", family.findViewById<TextView>(R.id.address_tv).text.toString())
    }
}
