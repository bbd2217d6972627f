/*
 * Wraps the committee response, whose status defaults to zero. Its nullable commitee list nests
 * positions, and each position nests its members.
 */
package com.allelia.chakkuthara.data.model.committee

import com.google.gson.annotations.SerializedName

data class CommitteeRes(
    @SerializedName("response") val response: String = "",
    @SerializedName("modified_date") val modifiedDate: String = "",
    @SerializedName("commitee") val commitee: List<CommiteeItem>?,
    @SerializedName("status") val status: Int = 0
)
