/*
 * Holds one committee member's contact and profile fields as parsed from JSON. All seven are
 * strings that default to empty, and family_id keeps its snake_case property name.
 */
package com.allelia.chakkuthara.data.model.committee

import com.google.gson.annotations.SerializedName

data class MemberItem(
    @SerializedName("secondary") val secondary: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("family_id") val family_id: String = "",
    @SerializedName("mobile") val mobile: String = ""
)
