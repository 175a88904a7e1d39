package com.ixdelix.dataserviceslibrary.bean.global

/**
 * description: 是否弹窗通知
 * @param  extraObj 附加参数
 * @param  popupMsg 弹窗内容
 * @param  whetherPopup 是否弹窗
 */
data class GoadPopupEvent(
        val extraObj:String,
        val popupMsg:String,
        val whetherPopup:Boolean
)
