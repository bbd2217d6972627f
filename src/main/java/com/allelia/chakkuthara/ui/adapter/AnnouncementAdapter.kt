/*
 * Binds AnnouncementEvent items into rows that show a title and a date split into day, month name
 * and year. The date is read from fixed positions: characters 0–1 are the day, 3–4 the month and
 * 6–9 the year. addnews replaces the whole list and sends removal and insertion notifications.
 * Tapping a row opens MsgDetail with that item's content and title.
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
import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent
import com.allelia.chakkuthara.ui.activities.MsgDetail

import java.text.SimpleDateFormat
import java.util.Date

class AnnouncementAdapter(latestnews: List<AnnouncementEvent>?, private val context: Context) : RecyclerView.Adapter<AnnouncementAdapter.ViewHolder>() {
    /**
     * This is a cast, not a copy. The argument must really be an ArrayList (not null), and the
     * adapter then changes that same list object.
     */
    private var newsList = latestnews as ArrayList<AnnouncementEvent>

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * Turns a two-digit month into its short name in the default locale. For example, "07" gives
     * "Jul". Text that cannot be parsed logs the exception and returns an empty string.
     */
    private fun getFormattedMonth(month: String): String {

        val outFormat = SimpleDateFormat("MMM")
        val inFormat = SimpleDateFormat("MM")

        var date: Date
        try {
            date = inFormat.parse(month)!!
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return outFormat.format(date)
    }

    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.announcement_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val latestNewsItem = newsList[position]
        holder.newsListItem(latestNewsItem)
    }

    /**
     * Removing the list from itself empties it. For example, with 3 old items and 5 new ones, this
     * notifies removal of positions 0–2 and then insertion of positions 0–4.
     */
    fun addnews(latestnews: List<AnnouncementEvent>) {
        val oldlistSize = newsList.size
        newsList.removeAll(newsList)
        notifyItemRangeRemoved(0, oldlistSize)
        newsList.addAll(latestnews)
        notifyItemRangeInserted(0, newsList.size)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun newsListItem(latestNewsItem: AnnouncementEvent) {
            itemView.findViewById<AppCompatTextView>(R.id.news_title).text = latestNewsItem.title
            itemView.findViewById<AppCompatTextView>(R.id.news_day).text =
                latestNewsItem.date.substring(startIndex = 0, endIndex =  2)
            itemView.findViewById<AppCompatTextView>(R.id.news_month).text =
                getFormattedMonth(latestNewsItem.date.substring(startIndex =  3, endIndex =  5))
            itemView.findViewById<AppCompatTextView>(R.id.news_year).text =
                latestNewsItem.date.substring(startIndex =  6, endIndex =  10)

            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    var intent: Intent = Intent(context, MsgDetail::class.java)
                    // adapterPosition is read when the tap happens, so the row's current position
                    // selects the item.
                    intent.putExtra("msg_content", newsList[adapterPosition].content)
                    intent.putExtra("title", newsList[adapterPosition].title)
                    context.startActivity(intent)

                }

            })

        }
    }
}
