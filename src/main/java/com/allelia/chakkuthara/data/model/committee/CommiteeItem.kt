/*
 * Maps one committee entry from JSON with its nullable list of positions. The sort order is kept
 * as a string, not a number.
 */
package com.allelia.chakkuthara.data.model.committee

import com.google.gson.annotations.SerializedName

data class CommiteeItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("positions") val positions: List<PositionsItem>?,
    @SerializedName("id") val id: String = "",
    @SerializedName("cat_sort_order") val catSortOrder: String = ""
)
