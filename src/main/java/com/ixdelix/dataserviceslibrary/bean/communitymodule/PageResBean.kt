/*
 * A serializable page of HomeRecommendBean items with the same paging fields as PageBean, all
 * read-only.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class PageResBean(
        val total: Int,
        val totalPage: Int,
        val pageNo: Int,

        val page: Int,

        val pageSize: Int,

        val list: List<HomeRecommendBean>): Serializable
