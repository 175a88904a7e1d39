/*
 * Gson-mapped list entry with a title and a number string plus its color; every field defaults to
 * empty.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.google.gson.annotations.SerializedName

data class ItemListItem(

	@SerializedName("numColor")
	val numColor: String = "",

	@SerializedName("numStr")
	val numStr: String = "",

	@SerializedName("title")
	val title: String = ""
)
