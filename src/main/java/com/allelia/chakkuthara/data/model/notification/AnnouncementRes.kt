/*
 * Holds the announcement list reply; notificationEvent is nullable and has no default, so readers
 * must handle an absent or null list.
 */
package com.allelia.chakkuthara.data.model.notification

import com.google.gson.annotations.SerializedName

data class AnnouncementRes(
    @SerializedName("notification_event")
    val notificationEvent: List<AnnouncementEvent>?,

    @SerializedName("response")
    val response: String = "",

    @SerializedName("modified_date")
    val modifiedDate: String = "",

    @SerializedName("status")
    val status: Int = 0
)
