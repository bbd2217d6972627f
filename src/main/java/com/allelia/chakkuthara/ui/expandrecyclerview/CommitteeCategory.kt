/*
 * Models one named committee category as an expandable parent row whose children are its members,
 * opened or closed initially per the expanded flag.
 */
package com.allelia.chakkuthara.ui.expandrecyclerview

import com.bignerdranch.expandablerecyclerview.model.Parent

class CommitteeCategory(val name: String, private val memberDatas: ArrayList<CommitteeMemberData>, private val expanded: Boolean) : Parent<CommitteeMemberData> {
    override fun getChildList(): ArrayList<CommitteeMemberData> {
        return memberDatas
    }

    override fun isInitiallyExpanded(): Boolean {
        return expanded
    }

    /**
     * Indexes the backing member list directly, so a position outside it throws.
     */
    fun getCommittee(position: Int): CommitteeMemberData {
        return memberDatas[position]
    }
}
