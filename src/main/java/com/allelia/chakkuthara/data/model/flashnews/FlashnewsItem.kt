/*
 * Models one flash news entry parsed by Gson. Every property has a default, so Kotlin emits a
 * no-arg constructor and any absent key stays an empty string.
 */
package com.allelia.chakkuthara.data.model.flashnews

import com.google.gson.annotations.SerializedName

data class FlashnewsItem(
    @SerializedName("news")
    val news: String =  "",
    @SerializedName("del_status")
    val delStatus: String =  "",
    @SerializedName("id")
    val id: String =  "",
    @SerializedName("last_modified")
    val lastModified: String =  "",
    @SerializedName("display_status")
    val displayStatus: String =  ""
)
