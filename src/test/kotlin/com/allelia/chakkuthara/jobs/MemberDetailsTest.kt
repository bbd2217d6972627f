/*
 * Walks from a family's page to one member's details, then checks the fields shown and the intents
 * that the call and e-mail buttons start. home() runs first, so the login and the directory sync
 * are done before the family page starts.
 */
package com.allelia.chakkuthara.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A member row of the family opens the member's details; call and e-mail open the dialer and the mail app. */
class MemberDetailsTest : ScreenTest() {
    @Test
    fun showsTheMemberAndCallsAndMails() {
        home()
        // FamilyDetails takes the family to show from the family_id extra.
        val family = start(FamilyDetails::class.java, Intent(app, FamilyDetails::class.java).putExtra("family_id", "CHK001"))
        val members = family.findViewById<RecyclerView>(R.id.recycler_family)
        // settle advances the main looper in 50 ms steps so that adapter updates get laid out; the
        // family must show three member rows.
        settle("family members") { members.childCount == 3 }
        // The first row is the member whose fields are checked below.
        members.getChildAt(0).performClick()
        val member = follow(family, FamilyMemberDetails::class.java)
        settle("member") { member.findViewById<TextView>(R.id.member_name).text.isNotEmpty() }
        fun text(id: Int) = member.findViewById<TextView>(id).text.toString()
        assertEquals(
            listOf("Thomas Mathew", "9876543210", "thomas@example.com", "12/4/1960", "5/5/1985", "Farmer", "Treasurer", "O+ ve"),
            listOf(R.id.member_name, R.id.mobile_tv, R.id.email_tv, R.id.dob_tv, R.id.dom_tv, R.id.occupation_tv, R.id.designation_tv,
                R.id.blood_group_tv).map(::text)
        )

        // ACTION_DIAL only opens the dialer with a tel: URI, which needs no call permission.
        member.findViewById<View>(R.id.mobile_bt).performClick()
        val call = shadowOf(member).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:9876543210", call.data.toString())
        // ACTION_SENDTO with a mailto: URI keeps the address as the URI's scheme-specific part.
        member.findViewById<View>(R.id.email_bt).performClick()
        val mail = shadowOf(member).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data.scheme)
        assertEquals("thomas@example.com", mail.data.schemeSpecificPart)
    }
}
