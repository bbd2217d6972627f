/*
 * Carries the request body that Gson writes under snake_case keys such as android_id, with every
 * field defaulting to an empty string.
 */
package com.allelia.chakkuthara.data.model

import com.google.gson.annotations.SerializedName

data class RequestData(
    @SerializedName("os") val os: String = "",
    @SerializedName("android_id") val androidId: String = "",
    @SerializedName("modified_date") val modifiedDate: String = "",
    @SerializedName("key") val key: String = ""
)
