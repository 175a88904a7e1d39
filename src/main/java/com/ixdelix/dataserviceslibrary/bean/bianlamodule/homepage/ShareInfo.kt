/*
 * Share data that Gson reads by field name; secondTitle defaults to empty, while itemList may be
 * null.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.google.gson.annotations.SerializedName

data class ShareInfo(

		@field:SerializedName("secondTitle")
	val secondTitle: String = "",

		@field:SerializedName("itemList")
	val itemList: List<ItemListItem>?
)
