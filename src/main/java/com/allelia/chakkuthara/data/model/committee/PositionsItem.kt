/*
 * Maps one position within a committee entry, with its members in a nullable list. posSortOrder
 * arrives as a string.
 */
package com.allelia.chakkuthara.data.model.committee

import com.google.gson.annotations.SerializedName

data class PositionsItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("member") val member: List<MemberItem>?,
    @SerializedName("id") val id: String = "",
    @SerializedName("pos_sort_order") val posSortOrder: String = ""
)
