/*
 * Serializable image record tied to a topic.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class ImgBean(
    val topicId: Int,
    val originUrl: String,
    val thumbUrl: String,
    val thumbWidth: Int,
    val thumbHeight: String,
    val isDelete: Boolean
) : Serializable{
    /**
     * Prints only originUrl instead of the generated field listing.
     */
    override fun toString(): String {
        return originUrl
    }
}
