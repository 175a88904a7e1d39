/*
 * Pairs an adapter item type with optional text content for a multi-type chat list.
 */
package com.ixdelix.app.app.chat

import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatMultiItem(
    private val itemType: Int,
    val content: String?
) : MultiItemEntity {
    override fun getItemType(): Int = itemType

    companion object
}
