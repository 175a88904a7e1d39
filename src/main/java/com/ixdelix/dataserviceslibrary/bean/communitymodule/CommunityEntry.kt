/*
 * Describes one community action on an item id, with a type and a state.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class CommunityEntry(
        /**
         * 点赞、评论、分享、关注
         */
        val type: Int,
        val id: Int,
        /**
         * 打开、关闭
         */
        val state: Int
) {

    /**
     * Values for type, in the same order as that field's comment.
     */
    companion object {
        const val DATA_TYPE_PRAISE = 0
        const val DATA_TYPE_COMMENT = 1
        const val DATA_TYPE_SHARE = 2
        const val DATA_TYPE_ATTENTION = 3
    }

    /**
     * Folds type, id and state together using multiplier 31. For example, type 1, id 5, state 0
     * gives (1*31+5)*31+0 = 1116.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + id
        result = 31 * result + state
        return result
    }
}
