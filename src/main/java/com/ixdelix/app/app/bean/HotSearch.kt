package com.ixdelix.app.app.bean

import java.io.Serializable

/**
 * @desc :热门搜索
 */
data class HotSearch (
    val id:Int,//热词id
    val keyWords:String,//热词词汇
    val linkUrl:String,//Url地址
    val sortOrder:Int,//排序
    val clickCount:Int/*点击次数*/):Serializable
