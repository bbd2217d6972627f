/*
 * Holds the login reply: a message, response text, numeric status and the nested user Data record.
 */
package com.allelia.chakkuthara.data.model.login

import com.google.gson.annotations.SerializedName

data class LoginRes(
    @SerializedName("msg")
    val msg: String =  "",
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("response")
    val response: String =  "",
    @SerializedName("status")
    val status: Int =  0
)
