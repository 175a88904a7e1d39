/*
 * Immutable data holder for one collocation record with its ids, texts, image and detail URLs,
 * original and current prices, paid and usable counts, status and type.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * Only shareLinkUrl may be null, and collocationItemsGet is typed List<Any>, so readers must cast
 * its items themselves.
 */
data class Collocation(
    val channelMarketingCode: String,
    val collocationId: Int,
    val collocationItemsGet: List<Any>,
    val detailUrl: String,
    val id: Int,
    val imgUrl: String,
    val originalPrice: Double,
    val payedCount: Int,
    val price: Double,
    val status: Int,
    val text: String,
    val title: String,
    val type: Int,
    val usableCount: Int,
    val shareLinkUrl: String?
)
