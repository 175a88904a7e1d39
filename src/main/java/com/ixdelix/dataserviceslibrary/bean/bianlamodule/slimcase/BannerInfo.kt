/*
 * Holds a banner's image and link, both defaulting to empty strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase

data class BannerInfo(
    val bannerImage: String = "",
    val bannerUrl: String = ""
)
