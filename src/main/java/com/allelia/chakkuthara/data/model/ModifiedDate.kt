/*
 * Holds one modification stamp per content section, each a string that defaults to empty; the
 * field commitee is read from the JSON key spelled the same way.
 */
package com.allelia.chakkuthara.data.model

import com.google.gson.annotations.SerializedName

data class ModifiedDate(
    @SerializedName("news")
    val news: String = "",
    @SerializedName("members")
    val members: String = "",
    @SerializedName("flashnews")
    val flashnews: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("about_family")
    val about_family: String = "",
    @SerializedName("commitee")
    val commitee: String = ""
)
