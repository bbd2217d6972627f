/*
 * Lists directory entries with name, branch and a Picasso-loaded photo. The branch text is
 * coloured from a string array indexed by branchId. The adapter also gives the fast-scroll
 * component its letter-to-position map through getMapIndex. setFilter replaces the list and the
 * map together and redraws everything. Tapping a row opens FamilyDetails with that entry's
 * internalId.
 */
package com.allelia.chakkuthara.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.utils.index_scroll.FastScrollRecyclerViewInterface
import com.squareup.picasso.Picasso

class DirectoryAdapter(
    private val context: Context, mdataset: List<DirectoryList>,
    mapIndex: HashMap<String, Int>, picasso: Picasso
) : RecyclerView.Adapter<DirectoryAdapter.ViewHolder>(), FastScrollRecyclerViewInterface {

    /**
     * This is a cast, not a copy, so the caller's list must be an ArrayList, and the adapter works
     * on that same object.
     */
    private var mdataset: ArrayList<DirectoryList> = mdataset as ArrayList<DirectoryList>
    private var mapIn: HashMap<String, Int> = mapIndex
    private val picasso: Picasso = picasso
    lateinit var allColors: Array<String>

    init {
        // The colour strings are loaded once, when the adapter is created.
        allColors = context.resources.getStringArray(R.array.textcolor)
    }

    override fun getItemCount(): Int {
        return mdataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.directory_adapter,
            parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val familyDetail = mdataset[position]
        holder.familyListItem(familyDetail)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun familyListItem(directoryList: DirectoryList) {
            itemView.findViewById<AppCompatTextView>(R.id.hof_name).text = directoryList.name
            itemView.findViewById<AppCompatTextView>(R.id.branch).text = directoryList.branch

            // The placeholder shows while the image loads, or when nothing is loaded.
            picasso.load(directoryList.image)
                .placeholder(R.drawable.ic_person)
                .into(itemView.findViewById<AppCompatImageView>(R.id.member_image))

            // The integer value of branchId indexes textcolor. For example, a value of 2 picks the
            // third entry. An index outside the array throws, and the entry must be a string that
            // Color.parseColor accepts.
            var branchColor = allColors[directoryList.branchId.toInt()]

            itemView.findViewById<AppCompatTextView>(R.id.branch).setTextColor(Color.parseColor(branchColor))

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val myintent =
                        Intent(context, FamilyDetails::class.java)
                    // adapterPosition is read when the tap happens, so the current dataset and the
                    // row's current position choose the family.
                    myintent.putExtra("family_id", mdataset[adapterPosition].internalId)
                    context.startActivity(myintent)
                }
            })
        }


    }

    /**
     * The dataset and the index map are swapped together so the fast-scroll positions match the
     * new list. notifyDataSetChanged is needed because the whole list may differ.
     */
    fun setFilter(model: List<DirectoryList>, hashindex: HashMap<String, Int>) {
        mdataset = model as ArrayList<DirectoryList>
        mapIn = hashindex
        notifyDataSetChanged()
    }

    /**
     * Returns whichever map setFilter stored last, or the map from the constructor if setFilter
     * has not been called.
     */
    override fun getMapIndex(): HashMap<String, Int> {
        return mapIn
    }
}
