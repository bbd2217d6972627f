/*
 * Tests start the family and member screens directly with a family_id or id extra, most of them
 * after home(). They then read which rows, dividers and upload buttons are visible, or what the
 * menu list shows. The birthday, wedding and blood-group buttons fill the rview_family list, and
 * the press helper reads that list only while it is visible. The last test starts both screens
 * with no extra at all and taps their buttons before any data has loaded, checking the empty list
 * and the toasts.
 */
package com.allelia.chakkuthara.rules

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.jobs.ScreenTest
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** Family and member rules: the birthday/wedding/blood-group lists, rows hidden when empty, who may upload photos. */
class FamilyRulesTest : ScreenTest() {
    private fun family(id: String): FamilyDetails {
        val family = start(FamilyDetails::class.java, Intent(app, FamilyDetails::class.java).putExtra("family_id", id))
        // The screen counts as loaded once the family list has a row.
        settle("family $id") { family.findViewById<RecyclerView>(R.id.recycler_family).childCount > 0 }
        return family
    }

    private fun member(id: String): FamilyMemberDetails {
        val member = start(FamilyMemberDetails::class.java, Intent(app, FamilyMemberDetails::class.java).putExtra("id", id))
        settle("member $id") { member.findViewById<TextView>(R.id.member_name).text.isNotEmpty() }
        return member
    }

    /**
     * One Boolean per id, in the order given, true when that view is VISIBLE.
     */
    private fun shown(activity: android.app.Activity, vararg ids: Int) = ids.map { activity.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun menuListsSuffixTheDayAndSkipMembersWithoutTheField() {
        // Days are chosen for each suffix rule: 1, 21 and 31 take st; 02 and 22 take nd; 3 and 23
        // take rd; 11, 12, 13 and 4 take th. The leading zero of 02 is kept, giving 02nd.
        listOf("1/1", "02/2", "3/3", "11/4", "12/5", "13/6", "21/7", "22/8", "23/9", "31/10", "4/11").forEachIndexed { i, day ->
            server.put("members", "id" to "${7 + i}", "family_id" to "CHK003", "name" to "Child $i", "relationid" to "3", "dob" to "$day/2000")
        }
        home()
        val family = family("CHK003")
        val menu = family.findViewById<RecyclerView>(R.id.rview_family)
        fun press(id: Int): List<List<String>> {
            family.findViewById<View>(id).performClick()
            // A hidden list counts as empty, so the wait ends either when the list is hidden or
            // once it has laid out.
            settle("menu list") { menu.visibility != View.VISIBLE || !menu.isLayoutRequested }
            return if (menu.visibility == View.VISIBLE) rows(menu) else emptyList()
        }
        // Joseph Kurian has no date of birth; the children have no wedding date or blood group.
        assertEquals(
            listOf("1st January", "02nd February", "3rd March", "11th April", "12th May", "13th June", "21st July", "22nd August",
                "23rd September", "31st October", "4th November").mapIndexed { i, d -> listOf("Child $i", d) },
            press(R.id.birthday_bt)
        )
        assertEquals(listOf(listOf("Joseph Kurian", "10th October")), press(R.id.wedding_bt))
        // The same button pressed a second time leaves no rows to read.
        assertEquals(emptyList<List<String>>(), press(R.id.wedding_bt))
        assertEquals(listOf(listOf("Joseph Kurian", "AB-")), press(R.id.blood_group_bt))
    }

    @Test
    fun emptyFieldsHideTheirRowsAndTheHeadUploadsForTheOwnFamily() {
        home()
        val jacob = member("3")
        // Member 3 has only a date of birth, so only the dob row and its divider stay visible.
        assertEquals(listOf(false, false, true, false, false, false, false),
            shown(jacob, R.id.mobile_lyt, R.id.email_lyt, R.id.dob_lyt, R.id.dom_lyt, R.id.occupation_lyt, R.id.designation_lyt, R.id.blood_lyt))
        assertEquals(listOf(false, false, true, false, false, false, false),
            shown(jacob, R.id.mobile_divider, R.id.email_divider, R.id.dob_divider, R.id.dom_divider, R.id.occupation_divider,
                R.id.designation_divider, R.id.blood_divider))
        assertEquals(listOf(true), shown(jacob, R.id.upload_profile))
        assertEquals(listOf(false), shown(member("4"), R.id.upload_profile))
        assertEquals(listOf(true), shown(family("CHK001"), R.id.upload_family_bt))
        assertEquals(listOf(false), shown(family("CHK002"), R.id.upload_family_bt))
    }

    @Test
    fun aMemberWhoIsNotTheHeadUploadsOnlyTheOwnProfile() {
        // Member 1's relation id becomes 2; after that, member 1 keeps the profile upload while
        // member 2 and family CHK001 lose theirs.
        server.put("members", "id" to "1", "relationid" to "2")
        home()
        assertEquals(listOf(true), shown(member("1"), R.id.upload_profile))
        assertEquals(listOf(false), shown(member("2"), R.id.upload_profile))
        assertEquals(listOf(false), shown(family("CHK001"), R.id.upload_family_bt))
    }

    @Test
    fun buttonsTappedBeforeTheDataCameKeepTheScreens() {
        // Started with no family_id, so the birthday tap runs before any family data exists.
        val family = start(FamilyDetails::class.java)
        family.findViewById<View>(R.id.birthday_bt).performClick()
        assertEquals(0, family.findViewById<RecyclerView>(R.id.rview_family).adapter!!.itemCount)
        val member = start(FamilyMemberDetails::class.java)
        member.findViewById<View>(R.id.mobile_bt).performClick()
        assertEquals("No phone number found", toast())
        member.findViewById<View>(R.id.email_bt).performClick()
        assertEquals("No Email ID found", toast())
    }
}
