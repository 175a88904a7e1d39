/*
 * Serializable value record describing one community theme, including its images, member count and
 * display type.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class Themes(
        val id: Int,
        val name: String,
        val iconUrl: String,
        val joinedUserCount: Int,
        val urlPath: String?,
        val showType: Int,
        val homeBannerUrl: String
) : Serializable
