package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * 全级成员
 */
data class AllLevelsItem(
    val memberName: String? = "",
    val memberId: Int? = 0
)
