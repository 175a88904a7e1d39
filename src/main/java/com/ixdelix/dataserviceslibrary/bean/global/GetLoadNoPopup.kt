package com.ixdelix.dataserviceslibrary.bean.global

/**
 * description: 控制是否弹窗
 * @param  noPopup 是否弹窗信息
 */
data class GetLoadNoPopup(
        val noPopup:Boolean
)
