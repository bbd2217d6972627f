/*
 * Holds the server reply carrying the family's about text, mapped from JSON by Gson through each
 * field's serialized key.
 */
package com.allelia.chakkuthara.data.model.message

import com.google.gson.annotations.SerializedName

data class AboutFamily(
    @SerializedName("response")
    val response: String = "",

    @SerializedName("about_family")
    val about_family: String = "",

    @SerializedName("modified_date")
    val modifiedDate: String = "",

    @SerializedName("status")
    val status: Int = 0
)
