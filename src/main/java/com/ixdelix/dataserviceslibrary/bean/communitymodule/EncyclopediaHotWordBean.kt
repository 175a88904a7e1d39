/*
 * Immutable value whose generated equals and hashCode compare all five fields.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class EncyclopediaHotWordBean(
    val itemsTitle: String,
    val hot: Boolean,
    val id: Int,
    val secondLevelCategoryId: Int,
    val subtitle: String
)
