/*
 * Holds the user record nested in a login reply, with identity, phone, family, branch and profile
 * picture fields.
 */
package com.allelia.chakkuthara.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin generates a no-arg constructor and Gson
 * leaves any missing key empty.
 */
data class Data(
    @SerializedName("family_id")
    val familyId: String =  "",
    @SerializedName("phone")
    val phone: String =  "",
    @SerializedName("branch_name")
    val branchName: String =  "",
    @SerializedName("name")
    val name: String =  "",
    @SerializedName("profile_pic")
    val profilePic: String =  "",
    @SerializedName("relationid")
    val relationid: String =  "",
    @SerializedName("id")
    val id: String =  "",
    @SerializedName("branch")
    val branch: String =  ""
)
