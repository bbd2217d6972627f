/*
 * Describes one member entry parsed from JSON, mapping each snake_case key onto a camelCase String
 * property through Gson's SerializedName annotations.
 */
package com.allelia.chakkuthara.data.model.directory

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, which Gson
 * uses, so a key missing from the JSON leaves its property as an empty string; every value, id and
 * sort order included, is held as text.
 */
data class MembersItem(

	@SerializedName("image")
	val image: String = "",

	@SerializedName("family_id")
	val familyId: String = "",

	@SerializedName("dom")
	val dom: String = "",

	@SerializedName("occupation")
	val occupation: String = "",

	@SerializedName("relation_sort_order")
	val relationSortOrder: String = "",

	@SerializedName("mobile")
	val mobile: String = "",

	@SerializedName("secondary")
	val secondary: String = "",

	@SerializedName("relationid")
	val relationid: String = "",

	@SerializedName("del_status")
	val delStatus: String = "",

	@SerializedName("dob")
	val dob: String = "",

	@SerializedName("name")
	val name: String = "",

	@SerializedName("nickname")
	val nickname: String = "",

	@SerializedName("blood_group")
	val bloodGroup: String = "",

	@SerializedName("id")
	val id: String = "",

	@SerializedName("designation")
	val designation: String = "",

	@SerializedName("relationship")
	val relationship: String = "",

	@SerializedName("last_modified")
	val lastModified: String = "",

	@SerializedName("email")
	val email: String = ""
)
