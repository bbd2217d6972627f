/*
 * Wraps a History entry with the reply's response text, modified date and numeric status, all
 * decoded by Gson.
 */
package com.allelia.chakkuthara.data.model.message

import com.google.gson.annotations.SerializedName

data class HistoryRes(
    @SerializedName("response")
    val response: String = "",

    @SerializedName("message")
    val message: History,

    @SerializedName("modified_date")
    val modifiedDate: String = "",

    @SerializedName("status")
    val status: Int = 0
)
