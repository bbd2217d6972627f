/*
 * Shows a committee category header with its name and an arrow that reflects the expansion state.
 * setExpanded snaps the arrow's rotation property to 0 or 180 degrees with no animation.
 * onExpansionToggled plays a 200 ms rotation about the arrow's centre on top of that property.
 * Both paths act on the one arrow view found once in init.
 */
package com.allelia.chakkuthara.ui.expandrecyclerview

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.bignerdranch.expandablerecyclerview.model.Parent
import com.allelia.chakkuthara.R

class CommitteeCategoryViewHolder(committeeView: View) : ParentViewHolder<Parent<Any>, Any>(committeeView) {
    private val mArrowExpandImageView: ImageView
    private val committee_cat_tv: AppCompatTextView
    fun bind(committeeCategory: CommitteeCategory) {
        committee_cat_tv.text = committeeCategory.name
    }

    /**
     * Sets the resting angle with no animation: 180 degrees when expanded, 0 otherwise.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        if (expanded) {
            mArrowExpandImageView.rotation = ROTATED_POSITION
        } else {
            mArrowExpandImageView.rotation = INITIAL_POSITION
        }
    }

    override fun onExpansionToggled(expanded: Boolean) {
        super.onExpansionToggled(expanded)
        val rotateAnimation: RotateAnimation
        // When expanded is true the animation runs from 180 to 0 degrees; otherwise it runs from
        // -180 to 0.
        rotateAnimation = if (expanded) { // rotate counterclockwise
            RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        } else { // rotate clockwise
            RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        }
        rotateAnimation.duration = 200
        // Keeps the last frame applied after the animation ends, so the arrow does not jump back.
        rotateAnimation.fillAfter = true
        mArrowExpandImageView.startAnimation(rotateAnimation)
    }

    companion object {
        /**
         * Rotation angles in degrees.
         */
        private const val INITIAL_POSITION = 0.0f
        private const val ROTATED_POSITION = 180f
    }

    init {
        // The casts throw if the inflated layout lacks these ids or uses other view types.
        mArrowExpandImageView = itemView.findViewById<View>(R.id.arrow_expand_bt) as ImageView
        committee_cat_tv = itemView.findViewById<View>(R.id.committee_cat_name) as AppCompatTextView
    }
}
