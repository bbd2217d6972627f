/*
 * Maps a status code and message; absent keys keep 0 or "".
 */
package com.allelia.chakkuthara.data.model

import com.google.gson.annotations.SerializedName

data class CommonRes(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String = ""
)
