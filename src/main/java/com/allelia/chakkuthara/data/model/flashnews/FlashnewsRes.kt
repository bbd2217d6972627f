/*
 * Holds the flash news reply: the entry list plus modification date, response text and numeric
 * status. The list is nullable, so an absent array reads as null.
 */
package com.allelia.chakkuthara.data.model.flashnews

import com.google.gson.annotations.SerializedName

data class FlashnewsRes(
    @SerializedName("response")
    val response: String =  "",
    @SerializedName("flashnews")
    val flashnews: List<FlashnewsItem>?,
    @SerializedName("modified_date")
    val modifiedDate: String =  "",
    @SerializedName("status")
    val status: Int =  0
)
