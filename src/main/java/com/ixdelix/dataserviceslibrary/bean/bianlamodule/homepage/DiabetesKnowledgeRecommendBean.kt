package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * <pre>
 *     desc   : 糖友推荐
 * </pre>
 */
data class DiabetesKnowledgeRecommendBean(
    val orderNum: Int,
    val picUrl: String,
    val type: String,
    val url: String?,
    val title: String?
)
