package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable
import java.util.ArrayList

//首页的标签统计数据
data class ResDefaultBlockBean(
        val defaultTabType: Int,
        val defaultStarTag: Int,
        val userType: Int,
        /**专辑和标签集合*/
        val topicTags: Map<String,String>,
        /**我的美颜的健康标签*/
        val beautify_label: ArrayList<SecondLabel>,
        /**我的瘦身的健康标签  */
        val reduce_label: ArrayList<SecondLabel>

) : Serializable
