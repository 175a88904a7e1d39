/*
 * A generic page of results with paging counters and its items. total and list are var, so they
 * can be reassigned after parsing.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class PageBean<T>(
        /**
         * 总数
         */
        var total: Int,
        /**
         * 总页数
         */
        val totalPage: Int,
        val pageNo: Int,
        /**
         * 当前是第几页
         */
        val page: Int,
        val pageSize: Int,

        var list: List<T>
)
