/*
 * Wraps a directory response from JSON: a status code, message text, modified date, and the member
 * and family lists.
 */
package com.allelia.chakkuthara.data.model.directory

import com.google.gson.annotations.SerializedName

/**
 * members and family are nullable and have no default, so an absent key leaves them null.
 */
data class DirectoryData(

	@field:SerializedName("response")
	val response: String="",

	@field:SerializedName("members")
	val members: List<MembersItem>?,

	@field:SerializedName("family")
	val family: List<FamilyItem>?,

	@field:SerializedName("modified_date")
	val modifiedDate: String="",

	@field:SerializedName("status")
	val status: Int=0
)
