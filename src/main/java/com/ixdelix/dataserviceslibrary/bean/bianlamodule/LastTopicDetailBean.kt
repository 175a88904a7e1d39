/*
 * Holds the previous topic data: whether a topic was already posted today, that topic with its
 * images, and the full list of status options; nesting keeps all three shapes under one parent.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.util.ArrayList

/**
 * 上一次话题数据
 */
data class LastTopicDetailBean(
    var hasDiaryTody: Boolean, //今日是否已经发过话题
    var topic: TopicDetailBean,
    var allPhysiclalStatus: ArrayList<PhysiclalBean>  //状态枚举
) {

    /**
     * One status option as an id and name pair.
     */
    data class PhysiclalBean(
        var id: Int,
        var name: String
    )

    /**
     * hasImage is its own field and is not computed from imgList.
     */
    data class TopicDetailBean(
        var id: String,
        var content: String,
        var hasImage: Boolean,
        var permission: Int,
        var imgList: ArrayList<ImgBean>,
        var physiclalStatus: String,
        var physiclalRemark: String,
        var ketoneImgUrl: String,
        var position: String,
        var canShow: Int
    )

    /**
     * Thumbnail sizes are Doubles, so fractional values are kept.
     */
    data class ImgBean(
        var id: String,
        var isDelete: Boolean,
        var originUrl: String,
        var thumbHeight: Double,
        var thumbWidth: Double,
        var topicId: String,
        var thumbUrl: String
    )
}
