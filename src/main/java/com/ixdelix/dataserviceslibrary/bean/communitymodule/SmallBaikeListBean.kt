/*
 * Wraps a list of SmallBaikeListItemBean entries, each a title with a topicId.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class SmallBaikeListBean(
    val smallBaikeList: List<SmallBaikeListItemBean>
)
