package com.ixdelix.dataserviceslibrary.bean.band

/**
 *
描述：设备提示消息

 */
data class AlarmText(
    val title:String,
    val subtitle:String,
    val content:String
)
