/*
 * Shows branches in a list with a checkbox each, colours every branch name by its numeric
 * branchId, and reports checkbox taps to a DirectoryInterface. The adapter keeps the set of
 * checked branch ids, so binding restores each row's checkbox from it. Each tap updates the set
 * and then calls listener.onBranchClick with the new state and the id.
 */
package com.allelia.chakkuthara.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.BranchModel
import com.allelia.chakkuthara.ui.Interface.DirectoryInterface

class FilterAdapter(
    private val context: Context,
    private val mDataset: List<BranchModel>,
    private val listener:DirectoryInterface
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun branchItem(branch: BranchModel) {
            // branchId must parse as an Int that is a valid index into allColors, and that entry
            // must be a colour string Color.parseColor accepts, or binding throws.
            itemView.findViewById<AppCompatTextView>(R.id.branch_name)
                .setTextColor(Color.parseColor(allColors[branch.branchId.toInt()]))
            itemView.findViewById<AppCompatTextView>(R.id.branch_name).text = branch.branch
            val box = itemView.findViewById<CheckBox>(R.id.branch_check)
            // A recycled row shows its new branch's state, not the one it showed before.
            box.isChecked = checked.contains(branch.branchId)
            box.setOnClickListener {
                // Read from the current adapterPosition at tap time, so a recycled holder reports
                // the branch it shows now.
                val branchId = mDataset[adapterPosition].branchId
                if (box.isChecked) checked.add(branchId) else checked.remove(branchId)
                listener.onBranchClick(box.isChecked,branchId)
            }

        }
    }

    /** The ids of the branches checked so far. */
    private val checked = HashSet<String>()

    /**
     * Loaded once when the adapter is built; its order decides which colour each branchId gets.
     */
    var allColors: Array<String> = context.resources.getStringArray(R.array.textcolor)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_branch, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.branchItem(mDataset[position])
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
}
