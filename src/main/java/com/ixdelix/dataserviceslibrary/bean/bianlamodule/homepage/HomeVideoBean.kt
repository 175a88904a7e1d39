/*
 * Carries one home-page video's counts, link, size and title. Four getters turn the counts into
 * display text with one shared rule: a count of 10000 or more becomes the count divided by 10000,
 * formatted by CommonUtils.formatFloat and suffixed with 万; zero becomes an empty string; anything
 * else is the plain number.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.commonlibrary.CommonUtils

data class HomeVideoBean(val shareCount: Int = 0,
                         var topicId: Int = 0,
                         val replyCount: Int = 0,
                         val clickCount: Int = 0,
                         val width: Int = 0,
                         val link: String = "",
                         val collectCount: Int = 0,
                         val isCollect: Boolean = false,//是否已收藏
                         val likeCount: Int = 0,
                         val isPraised: Boolean = false,//是否已点赞
                         val thumbUrl: String = "",
                         val title: String = "",
                         val height: Int = 0) {

    val collect: String
        get() = when {
            // Float division keeps the fraction: 12345 gives 1.2345, which is passed to
            // formatFloat with 1 as its digit argument.
            collectCount / 10000.0f >= 1 -> CommonUtils.formatFloat(collectCount / 10000.0f, 1) + "万"
            // This case is checked only after the 万 case, and negative counts fall through to
            // plain toString.
            collectCount == 0 -> ""
            else -> collectCount.toString()
        }

    val like: String
        get() = when {
            likeCount / 10000.0f >= 1 -> CommonUtils.formatFloat(likeCount / 10000.0f, 1) + "万"
            likeCount == 0 -> ""
            else -> likeCount.toString()
        }
    val reply: String
        get() = when {
            replyCount / 10000.0f >= 1 -> CommonUtils.formatFloat(replyCount / 10000.0f, 1) + "万"
            replyCount == 0 -> ""
            else -> replyCount.toString()
        }

    val share: String
        get() = when {
            shareCount / 10000.0f >= 1 -> CommonUtils.formatFloat(shareCount / 10000.0f, 1) + "万"
            shareCount == 0 -> ""
            else -> shareCount.toString()
        }
}
