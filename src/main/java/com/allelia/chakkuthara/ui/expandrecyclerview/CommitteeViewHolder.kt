/*
 * Binds one committee member row: name, designation and photo, plus a tap that opens family
 * details. Every bind looks its views up again and replaces the click listener. Recycled holders
 * therefore always show, and open, the most recently bound member.
 */
package com.allelia.chakkuthara.ui.expandrecyclerview

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.squareup.picasso.Picasso

/**
 * Child ViewHolder for a committee member.
 */
class CommitteeViewHolder(committeeView: View, private val context: Context?) : ChildViewHolder<Any>(committeeView) {
    fun bind(committee: CommitteeMemberData) {
        val nameView = itemView.findViewById<AppCompatTextView>(R.id.committee_mem_name)
        nameView.text = committee.name
        val designationView = itemView.findViewById<AppCompatTextView>(R.id.designation)
        designationView.text = committee.com_cat_pos_name
        val url = committee.image
        // With an empty image string the default person drawable loads; otherwise the URL loads,
        // with that drawable shown until it arrives.
        if (url == "") {
            val creator = Picasso.get().load(R.drawable.ic_person).fit().centerCrop()
            creator.into(itemView.findViewById<AppCompatImageView>(R.id.committee_mem_photo))
        } else {
            val creator = Picasso.get().load(url).fit().centerCrop().placeholder(R.drawable.ic_person)
            creator.into(itemView.findViewById<AppCompatImageView>(R.id.committee_mem_photo))
        }
        // Setting the listener on every bind replaces the previous one, so the tap always uses the
        // current member's family_id.
        itemView.findViewById<LinearLayout>(R.id.committee_layout).setOnClickListener {
            val intent = Intent(context, FamilyDetails::class.java)
            intent.putExtra("family_id", committee.family_id)
            // Throws if the holder was built with a null context.
            context!!.startActivity(intent)
        }
    }
}
