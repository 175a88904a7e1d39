package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * 明星列表
 */
data class IxdelixStar(
    val antifadingStars: List<AntifadingStar>,
    val recommendStars: List<RecommendStar>
)
