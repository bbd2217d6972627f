/*
 * Describes one announcement entry listed inside AnnouncementRes; Gson maps keys such as
 * del_status and last_modified onto camelCase fields, each defaulting to an empty string.
 */
package com.allelia.chakkuthara.data.model.notification

import com.google.gson.annotations.SerializedName

data class AnnouncementEvent(
    @SerializedName("date")
    val date: String = "",

    @SerializedName("del_status")
    val delStatus: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("last_modified")
    val lastModified: String = "",

    @SerializedName("content")
    val content: String = ""
)
