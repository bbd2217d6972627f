package com.allelia.chakkuthara.utils.index_scroll

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView with an A–Z index bar along its right edge. The bar is drawn by
 * FastScrollRecyclerViewItemDecoration; a touch (or drag) on a letter scrolls the list to the
 * position the adapter's getMapIndex() gives for that letter.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    val sections = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")

    private val density = resources.displayMetrics.density
    private val indexBarWidth = 24 * density
    private val indexBarMargin = 4 * density

    /** The letter under the finger while the index bar is touched, else null. */
    var currentSection: String? = null
        private set

    /** Where the index bar lies, in this view's coordinates. */
    fun indexBarRect(): RectF = RectF(
        width - indexBarMargin - indexBarWidth, indexBarMargin,
        width - indexBarMargin, height - indexBarMargin
    )

    fun sectionHeight(): Float = indexBarRect().height() / sections.size

    private fun sectionAt(y: Float): String {
        val bar = indexBarRect()
        val i = ((y - bar.top) / sectionHeight()).toInt().coerceIn(0, sections.size - 1)
        return sections[i]
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A touch that starts on the index bar belongs to the bar, not to the rows under it.
        if (e.actionMasked == MotionEvent.ACTION_DOWN && indexBarRect().contains(e.x, e.y)) {
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (indexBarRect().contains(e.x, e.y)) {
                    scrollToSection(sectionAt(e.y))
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (currentSection != null) {
                    scrollToSection(sectionAt(e.y))
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (currentSection != null) {
                    currentSection = null
                    invalidate()
                    return true
                }
            }
        }
        return super.onTouchEvent(e)
    }

    private fun scrollToSection(section: String) {
        currentSection = section
        val position = (adapter as? FastScrollRecyclerViewInterface)?.getMapIndex()?.get(section)
        val count = adapter?.itemCount ?: 0
        if (position != null && position in 0 until count) {
            val manager = layoutManager
            if (manager is LinearLayoutManager) {
                manager.scrollToPositionWithOffset(position, 0)
            } else {
                scrollToPosition(position)
            }
        }
        invalidate()
    }
}
