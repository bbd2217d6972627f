/*
 * Describes one directory person as flat JSON fields that Gson copies by their serialized names:
 * identity and family link, branch, postal address with coordinates, contact numbers and email,
 * and profile details such as blood group and occupation. Every value, coordinates included, is
 * kept as a String.
 */
package com.allelia.chakkuthara.data.model.directory

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use so that keys missing from the JSON keep the empty-string default. Latitude and longitude
 * must be parsed before any numeric use.
 */
data class DirectoryList(
	@field:SerializedName("internal_id")
	val internalId: String="",

	@field:SerializedName("branch")
	val branch: String="",

	@field:SerializedName("branch_id")
	val branchId: String="",

	@field:SerializedName("zip")
	val zip: String="",

	@field:SerializedName("postoffice")
	val postoffice: String="",

	@field:SerializedName("address")
	val address: String="",

	@field:SerializedName("state")
	val state: String="",

	@field:SerializedName("city")
	val city: String="",

	@field:SerializedName("latitude")
	val latitude: String="",

	@field:SerializedName("longitude")
	val longitude: String="",

	@field:SerializedName("image")
	val image: String="",

	@field:SerializedName("blood_group")
	val blood_group: String="",

	@field:SerializedName("occupation")
	val occupation: String="",

	@field:SerializedName("designation")
	val designation: String="",

	@field:SerializedName("family_id")
	val familyId: String="",

	@field:SerializedName("mobile")
	val mobile: String="",

	@field:SerializedName("secondary")
	val secondary: String="",

	@field:SerializedName("email")
	val email: String="",

	@field:SerializedName("name")
	val name: String="",

	@field:SerializedName("nickname")
	val nickname: String="",

	@field:SerializedName("id")
	val id: String=""

)
