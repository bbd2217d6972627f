/*
 * Image upload parameters; SerializedName maps androidId and imageType to the keys android_id and
 * image_type, while the others keep their own names.
 */
package com.allelia.chakkuthara.data.model

import com.google.gson.annotations.SerializedName

data class ImageUploadReq(
    @SerializedName("os")
    val os: String = "",
    @SerializedName("android_id")
    val androidId: String = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("memberid")
    val memberid : String = "",
    @SerializedName("image_type")
    val imageType : String = ""
)
