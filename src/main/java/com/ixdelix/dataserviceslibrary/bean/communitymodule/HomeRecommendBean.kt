/*
 * Holds one recommended community item as a Serializable data class and derives display values
 * from its raw fields. The count getters turn numbers into short strings, dividing values of 10000
 * or more by 10000 and adding the 万 suffix. The tag getters look up a name in the topicTags map of
 * the cached AppJsonCache.defaultBlock, and info joins that name with the click count.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.dratavan.android.lib.extension.fullFill

import java.io.Serializable
import java.util.Date

data class HomeRecommendBean(
    var id: Int,
    var auditStatus: Int,
    var userId: Int,
    var content: String?,
    var title: String?,
    var position: String,
    var hasImage: Boolean,
    var isMixed: Int,
    var shareIcon: String,
    var canShow: Int,
    var diaryUserTag: Int,
    var isStickTop: Int,
    var topicType: Int,
    var diaryTags: List<ItemTitle>?,
    var bloodTangDetail: ItemBloodTangBean?,
    var reduceDetail: ItemSlimData?,
    var bloodPressureDetail: ItemBloodPressure,
    var extraData: ExtraData,
    var latestReplyTimeStr: String,
    var imgList: List<ImgBean>,
    var shareCount: Int,
    var likeCount: Int,
    var replyCount: Int,
    var collectCount: Int,
    var topicTag: String?,
    var clickCount: Int,
    var isMine: Boolean,
    var isFollowed: Boolean,
    var isCollected: Boolean,
    var isPraised: Boolean,
    var user: User,
    var video:VideoBean,
    var showZan:Boolean = true,
    var tangyouCase:Boolean = false

): Serializable {
    val type: Unit
    get() {

    }
    val imageOne: String?
    get() = imgList.firstOrNull()?.thumbUrl

    val imageTwo: String?
        get() = imgList.getOrNull(1)?.thumbUrl

    val imageThree: String?
        get() = imgList.getOrNull(2)?.thumbUrl

    /**
     * Width over height of the first image, where a missing list or dimension counts as 1. For
     * example, width 300 with no height gives 300.0.
     */
    val imageOneRadio:Float
        get() = (imgList.firstOrNull()?.thumbWidth?.toFloat() ?: 1f) / (imgList.firstOrNull()?.thumbHeight?.toFloat() ?: 1f)

    /**
     * A count of 25000 gives 2.5, formatted with one decimal plus 万. Zero gives an empty string,
     * so zero counts are hidden.
     */
    val share : String
    get() = if (shareCount / 10000f >= 1) {
        CommonUtils.formatFloat(shareCount / 10000f, 1) + "万"
    } else {
        if (shareCount == 0) "" else "$shareCount"
    }

    val like : String
    get() = if (likeCount / 10000f >= 1) {
        CommonUtils.formatFloat(likeCount / 10000f, 1) + "万"
    } else {
        if (likeCount == 0) "" else "$likeCount"
    }

    val reply : String
    get() = if (replyCount / 10000f >= 1) {
        CommonUtils.formatFloat(replyCount / 10000f, 1) + "万"
    } else {
        if (replyCount == 0) "" else "$replyCount"
    }

    /**
     * Unlike share, like and reply, a zero click count still shows as "0".
     */
    val countClickStr : String
    get() = if (clickCount < 10000) {
        "$clickCount"
    } else {
        CommonUtils.formatFloat(clickCount / 10000f, 1) + "万"
    }
    private val tagName: String
    get() {
        val allTags = AppJsonCache.defaultBlock
        val totalTagMap = allTags?.topicTags

        // The key is the first comma-separated entry of topicTag, so "3,7" looks up "3". An
        // unknown key yields "".
        return totalTagMap?.let { it[topicTag?.split(",")?.firstOrNull().fullFill()] ?: "" }.fullFill("")
    }
    val info : String
    get() = StringBuilder().apply {
        // With tag "X" and 12 clicks the result is "X · 12阅读". With no tag it is "12阅读".
        tagName.takeIf { it.isNotEmpty() }?.let {
            append("$it · ")
        }
        append(countClickStr)
        append("阅读")
    }.toString()
    /**
     * Reads the system clock on every access, so the value changes over time.
     */
    val raiseSpecialType : Int
    get() {
        val current = Date().time
        return  checkTimeFestival(current)
    }
    companion object{
        // 按时间段返回节日类型：落在两个区间内分别为 1、2，其余为 0
        fun checkTimeFestival(current: Long) = when {
            1549123200000L <= current && 1549814400000L > current -> 1
            1549900800000L <= current && 1550160000000L > current -> 2
            else -> 0
        }
    }
    /**
     * Same lookup as tagName but public, and fullFill is called without the "" argument.
     */
    fun topicTagStr():String {
        val allTags = AppJsonCache.defaultBlock
        val totalTagMap = allTags?.topicTags

        return totalTagMap?.let { it[topicTag?.split(",")?.firstOrNull().fullFill()] ?: "" }.fullFill()
    }
    /**
     * Checks imgList rather than the hasImage field, so the two can disagree.
     */
    fun hasImage():Boolean = imgList.isNotEmpty()
}
