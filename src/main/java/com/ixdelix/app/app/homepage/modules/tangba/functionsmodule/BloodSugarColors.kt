package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.graphics.drawable.Drawable

import com.ixdelix.commonlibrary.util.MealTimeHelper

/**
 * ================================================================
 * 血糖颜色工具类
 * 提供根据血糖值和用餐时机获取颜色的统一方法
 * ================================================================
 */

/**
 * 根据血糖值和用餐时机获取颜色
 * @param glucoseValue 血糖值
 * @param mealStatus 用餐时机状态
 * @param defaultColor 默认颜色
 * @return 颜色值
 */
fun getGlucoseColor(glucoseValue: Double, mealStatus: Int, defaultColor: String): Int {
    return MealTimeHelper.getGlucoseColor(glucoseValue, mealStatus, defaultColor)
}

/**
 * 根据血糖值和用餐时机获取状态文字
 * @param glucoseValue 血糖值
 * @param mealStatus 用餐时机状态
 * @return 状态文字
 */
fun getGlucoseStatusText(glucoseValue: Double, mealStatus: Int): String {
    return MealTimeHelper.getGlucoseStatusText(glucoseValue, mealStatus)
}

/**
 * 根据血糖值和用餐时机获取颜色（便捷方法，使用默认颜色 #999999）
 * @param glucoseValue 血糖值
 * @param mealStatus 用餐时机状态
 * @return 颜色值
 */
fun getDefaultGlucoseColor(glucoseValue: Double, mealStatus: Int): Int {
    return getGlucoseColor(glucoseValue, mealStatus, "#999999")
}

/**
 * 根据血糖值和用餐时机获取背景 Drawable
 * @param glucoseValue 血糖值
 * @param mealStatus 用餐时机状态
 * @return Drawable
 */
fun getGlucoseDrawable(glucoseValue: Double, mealStatus: Int): Drawable? {
    return MealTimeHelper.getGlucoseDrawable(glucoseValue, mealStatus)
}
