package com.ixdelix.dataserviceslibrary.bean.communitymodule

/**
 * 条目item通用头部
 */
data class ItemTitle(
        /**
         * 标题
         */
        val title: String
)
