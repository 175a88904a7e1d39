/*
 * Defines an event that names a community fragment by a string type and posts it on the default
 * EventBus, and the companion constants list the known type values.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import org.greenrobot.eventbus.EventBus

/**
 * 跳转 社区的碎片
 */
data class CommunityPageEvent(val type: String) {
    companion object {
        const val TYPE_VIDEO = "TYPE_VIDEO" // 视频
        const val TYPE_DIABETES_FRIEND = "DIABETES_FRIEND" //糖友
        const val TYPE_SLIM_STAR = "TYPE_SLIM_STAR" //瘦身达人
        const val TYPE_BAI_KE = "BAI_KE" //百科
        const val TYPE_SLIM_KNOWLEDGE = "TYPE_SLIM_KNOWLEDGE" //瘦身知识


        /**
         * The type string goes into the event unchecked.
         */
        fun jumpCommunityPage(type: String) {
            EventBus.getDefault().post(
                CommunityPageEvent(
                    type
                )
            )
        }
    }
}
