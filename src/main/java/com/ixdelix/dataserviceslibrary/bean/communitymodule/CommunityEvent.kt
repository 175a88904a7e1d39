/*
 * Models a request to move to a community page by top-level and sub-level index, with an optional
 * message, and delivers it as an EventBus event.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import org.greenrobot.eventbus.EventBus

data class CommunityEvent(
    val index: Int?, // 一级页面
    val subIndex: Int?, // 二级页面如话题,视频
    val msg: String? = null,
) {
    companion object {

        const val TYPE_BLOCKS_DONE= "TYPE_BLOCKS_DONE"

        /**
         * 跳转社区
         */
    @Deprecated("")
    fun jumpCommunityPage(index: Int,subIndex:Int? = null,msg:String? =null) {
        // Posts synchronously on the shared default bus, so every subscriber for CommunityEvent
        // receives it.
        EventBus.getDefault().post(
            CommunityEvent(
                index,subIndex,msg
            )
        )
    }
    }
}
