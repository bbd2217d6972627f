/*
 * Lists family members in one of three modes chosen by flag. A flag of 0 shows the name and the
 * dob date, 1 shows the name and the dom date, and any other value shows the name and bloodGroup.
 * getItemCount keeps only members whose field for the flag is non-empty, records their positions
 * in index, and onBindViewHolder reads members through index[position]. Dates are shown as the day
 * with an ordinal suffix followed by what Utils.getMonth returns for the month number. refresh
 * changes flag and data together, so the next getItemCount rebuilds index for both.
 */
package com.allelia.chakkuthara.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.utils.Utils

class FamilyMenuAdapter(
    private var mdataset: ArrayList<MembersItem>,
    private val utils: Utils,
    private var flag: Int
) :
    RecyclerView.Adapter<FamilyMenuAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Maps adapter positions to members whose field for the current flag is set
    private val index = ArrayList<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.family_custom_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (flag == 0) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.relation_tv).text =
                mdataset[index[position]].name
            // Dates are split on "/" as day/month/...; dateParts[1] must parse as an Int and getMonth
            // must return non-null, otherwise this throws.
            val dateParts = mdataset[index[position]].dob.split("/")
            // The month number comes from the second part, e.g. "01/12/1990" passes 12. The day
            // "01" is kept as written and takes "st" because its first character is "0", so it
            // shows as "01st" plus the month text.
            val month = utils.getMonth(dateParts[1].toInt())!!
            val day_of_month: String
            // Days ending in 1, 2 or 3 outside the teens take st/nd/rd, e.g. "3" gives "3rd",
            // "21" gives "21st", "22" gives "22nd", "13" gives "13th".
            if (dateParts[0].endsWith("1") && (dateParts[0].length == 1 || dateParts[0].substring(0, 1) != "1")) {
                day_of_month = "st"
            } else if (dateParts[0].endsWith("2") && (dateParts[0].length == 1 || dateParts[0].substring(0, 1) != "1")) {
                day_of_month = "nd"
            } else if (dateParts[0].endsWith("3") && (dateParts[0].length == 1 || dateParts[0].substring(0, 1) != "1")) {
                day_of_month = "rd"
            } else {
                day_of_month = "th"
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.name_tv).text =
                dateParts[0] + day_of_month + " " + month

        } else if (flag == 1) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.relation_tv).text =
                mdataset[index[position]].name
            // Repeats getItemCount's filter on dom; for a member with an empty dom, name_tv is
            // left unchanged.
            if (mdataset[index[position]].dom != "") {
                val dateParts = mdataset[index[position]].dom.split("/")
                val month = utils.getMonth(dateParts[1].toInt())!!
                val day_of_month: String
                // Same suffix rule as the dob branch above.
                if (dateParts[0].endsWith("1") && (dateParts[0].length == 1 || dateParts[0].substring(0, 1) != "1")) {
                    day_of_month = "st"
                } else if (dateParts[0].endsWith("2") && (dateParts[0].length == 1 || dateParts[0].substring(0, 1) != "1")) {
                    day_of_month = "nd"
                } else if (dateParts[0].endsWith("3") && (dateParts[0].length == 1 || dateParts[0].substring(0, 1) != "1")) {
                    day_of_month = "rd"
                } else {
                    day_of_month = "th"
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.name_tv).text =
                    dateParts[0] + day_of_month + " " + month
            }

        } else {
            // Reached for any flag other than 0 or 1.
            holder.itemView.findViewById<AppCompatTextView>(R.id.name_tv).text =
                mdataset[index[position]].bloodGroup
            holder.itemView.findViewById<AppCompatTextView>(R.id.relation_tv).text =
                mdataset[index[position]].name
        }
    }

    fun refresh(flag: Int, model: List<MembersItem>) {
        // Both values are set before notifyDataSetChanged, so the count and index computed after
        // it follow the new flag and data.
        this.flag = flag
        this.mdataset = model as ArrayList<MembersItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // index is rebuilt on every call, so onBindViewHolder depends on getItemCount having run
        // after the latest refresh.
        index.clear()
        // size starts at the full count and loses one per skipped member, so it ends equal to
        // index.size. For example, five members with two empty dob values give 3 when flag is 0.
        var size = mdataset.size
        for (i in 0 until mdataset.size) {
            if (flag == 0) {
                if (mdataset[i].dob != "") index.add(i) else {
                    size--
                }

            } else if (flag == 1) {
                if (mdataset[i].dom != "") index.add(i) else {
                    size--
                }

            } else {
                if (mdataset[i].bloodGroup != "") index.add(i) else {
                    size--
                }

            }
        }
        return size
    }


}
