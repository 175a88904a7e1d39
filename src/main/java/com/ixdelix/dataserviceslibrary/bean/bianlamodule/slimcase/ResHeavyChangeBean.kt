/*
 * Pairs a nullable player list with a single banner info.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase

data class ResHeavyChangeBean(
    val players: List<PlayersItem>?,
    val bannerInfo: BannerInfo
)
