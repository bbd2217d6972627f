/*
 * Tests the Directory screen, opened from the third Dashboard tile. The tall screen lets all six
 * members be laid out as rows. The rows come in name order, each with its family's branch. The
 * fourth row, Joseph Kurian, opens his family, whose address is checked.
 */
package com.allelia.chakkuthara.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.Directory
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The directory lists the synced members with their family's branch; a row opens the family. */
@Config(qualifiers = "w360dp-h900dp")
class DirectoryTest : ScreenTest() {
    @Test
    fun listsMembersWithBranchAndOpensTheFamily() {
        val directory = open(home().get(), R.id.menu3, Directory::class.java)
        val list = directory.findViewById<RecyclerView>(R.id.rview_members)
        // The list is checked while visible as well as filled, so the rows are read only once it
        // is shown.
        settle("directory rows") { list.visibility == View.VISIBLE && list.childCount == 6 }
        assertEquals(
            listOf(
                listOf("Annie George", "Kochi"), listOf("George Varghese", "Kochi"), listOf("Jacob Thomas", "Kottayam"),
                listOf("Joseph Kurian", "Kottayam"), listOf("Mary Thomas", "Kottayam"), listOf("Thomas Mathew", "Kottayam")
            ),
            rows(list)
        )

        list.getChildAt(3).performClick()
        val family = follow(directory, FamilyDetails::class.java)
        settle("family address") { family.findViewById<TextView>(R.id.address_tv).text.isNotEmpty() }
        assertEquals("Kurian Villa", family.findViewById<TextView>(R.id.address_tv).text.toString())
    }
}
