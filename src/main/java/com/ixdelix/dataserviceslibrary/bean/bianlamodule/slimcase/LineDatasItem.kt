/*
 * Holds one weight-chart point: weight, fat weight, fat percentage, date text and day interval.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase

data class LineDatasItem(
    val fatPercentage: Float = 0.0F,//体脂率
    val intervalDay: Int = 0,//距离第一次的间隔
    val weight: Float = 0.0F,//体重
    val weightDate: String = "",//时间
    val fatWeight: Float = 0.0F //脂肪重量
)
