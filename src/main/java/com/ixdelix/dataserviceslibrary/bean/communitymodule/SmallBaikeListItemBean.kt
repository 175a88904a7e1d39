/*
 * One entry of the SmallBaikeListBean list: a title string and integer topicId.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class SmallBaikeListItemBean(
    val title: String,
    val topicId: Int
)
