package com.allelia.chakkuthara.data.model.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One family (address, branch, photo, coordinates) of the directory, stored in the family table
 * keyed by the server's id. Members reach it through internal_id (their family_id). Every field
 * defaults to "", so keys missing from the JSON read as empty strings; latitude and longitude
 * stay text, "" when the family has no location.
 */
@Entity(tableName = "family")
data class FamilyItem(

	@ColumnInfo(name = "zip")
	@SerializedName("zip")
	val zip: String = "",

	@ColumnInfo(name = "postoffice")
	@SerializedName("postoffice")
	val postoffice: String = "",

	@ColumnInfo(name = "address")
	@SerializedName("address")
	val address: String = "",

	@ColumnInfo(name = "internal_id")
	@SerializedName("internal_id")
	val internalId: String = "",

	@ColumnInfo(name = "city")
	@SerializedName("city")
	val city: String = "",

	@ColumnInfo(name = "latitude")
	@SerializedName("latitude")
	val latitude: String = "",

	@ColumnInfo(name = "del_status")
	@SerializedName("del_status")
	val delStatus: String = "",

	@ColumnInfo(name = "branch")
	@SerializedName("branch")
	val branch: String = "",

	@ColumnInfo(name = "branch_id")
	@SerializedName("branch_id")
	val branchId: String = "",

	@ColumnInfo(name = "family_photo")
	@SerializedName("family_photo")
	val familyPhoto: String = "",

	@PrimaryKey
	@ColumnInfo(name = "id")
	@SerializedName("id")
	val id: String = "",

	@ColumnInfo(name = "state")
	@SerializedName("state")
	val state: String = "",

	@ColumnInfo(name = "last_modified")
	@SerializedName("last_modified")
	val lastModified: String = "",

	@ColumnInfo(name = "longitude")
	@SerializedName("longitude")
	val longitude: String = ""
)
