/*
 * Shows each family member as a list row with relationship and name, and opens FamilyMemberDetails
 * when a row is tapped. RecyclerView calls onCreateViewHolder to inflate family_members_view.
 * onBindViewHolder then passes the member at that position to ViewHolder.memberListItem, which
 * fills both text views and sets the tap listener. refresh replaces the whole list and redraws
 * every row.
 */
package com.allelia.chakkuthara.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails

class FamilyMemberAdapter(
    private val context: Context,
    private var mdataset: ArrayList<MembersItem>
) :
    RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun memberListItem(membersItem: MembersItem) {
            itemView.findViewById<AppCompatTextView>(R.id.relation_tv).text =
                membersItem.relationship
            itemView.findViewById<AppCompatTextView>(R.id.name_tv).text = membersItem.name
            itemView.setOnClickListener {
                val intent = Intent(context, FamilyMemberDetails::class.java)
                // The id is read from mdataset at the holder's current adapterPosition when the
                // row is tapped, not from the item bound earlier, so after a refresh it matches
                // the list now shown.
                intent.putExtra("id", mdataset[adapterPosition].id )
                context.startActivity(intent)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.family_members_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mdataset[position]
        holder.memberListItem(item)
    }
    fun refresh(model: List<MembersItem>) {
        // The cast needs model to be an ArrayList at runtime; any other List makes it throw
        // ClassCastException.
        this.mdataset = model as ArrayList<MembersItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mdataset.size
    }


}
