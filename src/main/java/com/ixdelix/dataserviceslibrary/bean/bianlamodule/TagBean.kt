package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.ixdelix.dataserviceslibrary.bean.communitymodule.TagsBean

/**
 * function : 标签
 */
data class TagBean(
        val userTag: TagsBean.UserTagBean?
)
