/*
 * Holds one listed player's image, topic, name, alias, day count and total reduction, defaulting
 * to zero or empty values.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase

data class PlayersItem(
    val image: String = "",//头像
    val topicId: Int = 0,//主题ID
    val name: String = "",//主题名称
    val alias: String = "",
    val daysInIxdelix: Int = 0,//加入变啦的天数
    val totalWeightReduce: Float = 0.0F,//主题总共瘦了的斤数
    val userId: Int = 0
)
