/*
 * Draws a fast-scroll index over a FastScrollRecyclerView after its rows are drawn, so it always
 * sits on top. Each frame it reads the bar rectangle, the section height, the section letters and
 * the current section from the view, then paints a rounded translucent bar and one letter per
 * section, centred in its slot. While a section is current, it also paints a 64dp dark square in
 * the middle of the list with that letter large. Sizes are in dp and scaled by the screen density.
 */
package com.allelia.chakkuthara.utils.index_scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the A–Z index bar of a FastScrollRecyclerView over its rows, and while a letter is
 * touched, that letter large in the middle of the list.
 */
class FastScrollRecyclerViewItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Pixels per dp: at a density of 2.0, the 40dp preview text is 80px.
     */
    private val density = context.resources.displayMetrics.density

    /**
     * An alpha of 64 out of 255 keeps the bar faint, so the rows show through it.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(64, 0, 0, 0) }
    private val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val previewPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val previewTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = 40 * density
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val view = parent as? FastScrollRecyclerView ?: return
        // Before layout the view has no size, so there is nothing to place.
        if (view.width == 0 || view.height == 0) return

        val bar = view.indexBarRect()
        val sectionHeight = view.sectionHeight()
        c.drawRoundRect(bar, 6 * density, 6 * density, barPaint)

        // Set on every draw because the section height follows the view's height. The size is the
        // smaller of 80% of a slot and 12dp.
        letterPaint.textSize = minOf(sectionHeight * 0.8f, 12 * density)
        for (i in view.sections.indices) {
            val section = view.sections[i]
            // One paint serves every letter, so the typeface is set each time: bold only for the
            // current section.
            letterPaint.typeface =
                if (section == view.currentSection) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The ascent is negative, so this centres the glyph in its slot. With a 20px slot, an
            // ascent of -9 and a descent of 3, (20 + 9 - 3) / 2 = 13, so the baseline sits 13px
            // below the slot top.
            val baseline = bar.top + sectionHeight * i + (sectionHeight - letterPaint.ascent() - letterPaint.descent()) / 2
            c.drawText(section, bar.centerX(), baseline, letterPaint)
        }

        // The preview is drawn only while a letter is touched.
        val current = view.currentSection ?: return
        val size = 64 * density
        val left = (view.width - size) / 2
        val top = (view.height - size) / 2
        c.drawRoundRect(RectF(left, top, left + size, top + size), 8 * density, 8 * density, previewPaint)
        c.drawText(current, view.width / 2f,
            top + (size - previewTextPaint.ascent() - previewTextPaint.descent()) / 2, previewTextPaint)
    }
}
