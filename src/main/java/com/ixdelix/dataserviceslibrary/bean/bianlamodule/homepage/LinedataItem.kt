/*
 * Gson-mapped date and value pair, both strings that default to empty.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.google.gson.annotations.SerializedName

data class LinedataItem(

	@SerializedName("date")
	val date: String = "",

	@SerializedName("value")
	val value: String = ""
)
