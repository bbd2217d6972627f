/*
 * Feeds committee categories and their members into the expandable recycler list, turning each
 * parent into a category header and each child into a member row. The library calls the create
 * methods per view type, then the bind methods, which hand the model object to the matching
 * holder. Parents always report view type 0 and children 1, and isParentViewType must stay
 * consistent with both.
 */
package com.allelia.chakkuthara.ui.expandrecyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.allelia.chakkuthara.R

/**
 * Adapter to display the expandable list view.
 */
class CommitteeCategoryAdapter
/**
 * Constructor will set the list of parent-data to be displayed.
 * @param committeeCategories List of parent-data
 */
    (context: Context, private val committeeCategories: List<CommitteeCategory>) : ExpandableRecyclerAdapter<CommitteeCategory, CommitteeMemberData, CommitteeCategoryViewHolder, CommitteeViewHolder>(committeeCategories) {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    // Kept so child holders can launch screens from their click handler; assigned in the init
    // block below.
    private val context: Context

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): CommitteeCategoryViewHolder {
        // Category headers use the second layout and member rows the first; swapping them would
        // break the view lookups inside each holder.
        val view: View = mInflater.inflate(R.layout.committee_viewholder2, parentViewGroup, false)
        return CommitteeCategoryViewHolder(view)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CommitteeViewHolder {
        val view: View = mInflater.inflate(R.layout.committee_viewholder1, childViewGroup, false)
        return CommitteeViewHolder(view, context)
    }

    override fun onBindParentViewHolder(committeeCategoryViewHolder: CommitteeCategoryViewHolder, parentPosition: Int, committee: CommitteeCategory) {
        committeeCategoryViewHolder.bind(committee)
    }

    override fun onBindChildViewHolder(committeeViewHolder: CommitteeViewHolder, parentPosition: Int, childPosition: Int, committee: CommitteeMemberData) {
        committeeViewHolder.bind(committee)
    }

    override fun isParentViewType(viewType: Int): Boolean {
        // Must match getParentViewType; any other value, such as the child type 1, is treated as a
        // child row.
        return viewType == 0
    }

    override fun getParentViewType(parentPosition: Int): Int {
        return 0
    }

    override fun getChildViewType(parentPosition: Int, childPosition: Int): Int {
        return 1
    }

    init {
        this.context = context
    }
}
