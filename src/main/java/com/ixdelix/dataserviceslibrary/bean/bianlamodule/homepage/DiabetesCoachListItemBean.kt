package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 *description：应邀顾问列表子元素
 */
data class DiabetesCoachListItemBean(
        val headImage: String,
        val imId:String,
        val name: String,
        val totalHelpedNum:Int,
        val totalHelpedReduceFat: Double,
        val unTreated: Boolean,
        val userId: Int,
        val vqualifed: Int,
        val serviceYear: Int  //服务了几年
)
