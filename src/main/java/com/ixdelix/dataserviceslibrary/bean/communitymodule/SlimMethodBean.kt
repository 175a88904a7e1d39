/*
 * Groups an image URL, category name and read count with two integer ids.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class SlimMethodBean(
        val imageUrl: String,
        val categoryName: String,
        val readCount: Int,
        val baikeItemId: Int,
        val id: Int
)
