/*
 * Wraps a response string, a numeric status and the per-section ModifiedDate values.
 */
package com.allelia.chakkuthara.data.model

import com.google.gson.annotations.SerializedName

data class ModifiedData(
    @SerializedName("response")
    val response: String = "",
    @SerializedName("modified_date")
    val modifiedDate: ModifiedDate,
    @SerializedName("status")
    val status: Int = 0
)
