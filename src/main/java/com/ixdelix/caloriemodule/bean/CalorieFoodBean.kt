package com.ixdelix.caloriemodule.bean

/***
 * 食物详情的数据 ;
 */
data class CalorieFoodBean(var foodType: Int, var foodName: String, var unit: String,
                           var foodAmount: Float, var foodId: Int, var foodCalorie: Float)
