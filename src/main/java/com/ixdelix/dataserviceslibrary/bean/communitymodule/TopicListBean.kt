/*
 * Holds one list of BookBean entries as a plain data-class wrapper.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class TopicListBean(
    val list: List<BookBean>
)
