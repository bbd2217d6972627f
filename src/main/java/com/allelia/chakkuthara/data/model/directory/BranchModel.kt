/*
 * Gson maps a JSON object's branch name and branch_id onto this pair.
 */
package com.allelia.chakkuthara.data.model.directory

import com.google.gson.annotations.SerializedName

data class BranchModel(

	@field:SerializedName("branch")
	val branch: String="",

	@field:SerializedName("branch_id")
	val branchId: String=""
)
