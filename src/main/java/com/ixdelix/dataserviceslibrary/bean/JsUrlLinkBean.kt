package com.ixdelix.dataserviceslibrary.bean

/**
 * 舒胖那边和硬件交互时,所需用到的参数
 *     messageId -> 消息id
 *     imId -> 营养师的环信id
 *     currentShowTitle -> 本人刷新当前页面,显示的title
 *     receiverShowTitle -> 对方刷新当前页面,显示的title
 *     resultUrl -> 结果url,有url的话就代表已经测量完毕,没有url就还在测量中
 *     testType -> 现在正在测量设备的名称
 *     operationTitle -> 操作按钮的title
 */
data class JsUrlLinkBean(
    val currentShowTitle: String,
    val imId: String?,
    val messageId: String,
    val operationTitle: String,
    val receiverShowTitle: String,
    val resultUrl: String,
    val testType: String
)
