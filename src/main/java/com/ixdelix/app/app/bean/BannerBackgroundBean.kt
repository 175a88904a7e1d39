package com.ixdelix.app.app.bean

import java.io.Serializable

/**
定义Banner背景Bean
 * **/
data class BannerBackgroundBean(
    var isActivityBg:Boolean = false,//是否有活动背景
    var activityBgImageUrl:String="",//活动图片地址
    var activityBgWidth:Float = 0f,//活动图片宽度
    var activityBgHeight:Float = 0f,//活动图片高度
    var activityBgHref:String="",//活动图片链接
    var isNativePage:Int=0,//是否是本地页面
    var title:String=""//活动背景标题
): Serializable
