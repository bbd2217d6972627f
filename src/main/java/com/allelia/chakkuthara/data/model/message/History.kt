/*
 * Carries one history entry; Gson fills historyText from the JSON key message, and absent keys
 * keep their empty-string defaults.
 */
package com.allelia.chakkuthara.data.model.message

import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("message")
    val historyText: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("last_modified")
    val lastModified: String = ""
)
