/*
 * Holds one committee member's text fields for display as a child row.
 */
package com.allelia.chakkuthara.ui.expandrecyclerview

class CommitteeMemberData(val name: String, val mobile: String, val secondary: String, val email: String, val com_cat_pos_name: String, val id: String, val family_id: String,
        val image: String)
