/*
 * Holds one day's step record split into breakfast, lunch and dinner slots. The per-meal minute
 * counts are nullable, and three getters turn each one into a display string ending in 分钟.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class TimeSoltStepRecordListItemBean(
    val allStep: String,
    val allTime: Int,
    val breakfastStep: String,
    val breakfastTime: Int?,
    val dayTime: String,
    val dinnerStep: String,
    val dinnerTime: Int?,
    val id: String,
    val lunchStep: String,
    val lunchTime: Int?
) {
    val dinnerTimeStr :String
        get() {
            // Null and zero give the same text, so a missing time shows as 0分钟, while 15 becomes
            // 15分钟; allTime has no such getter.
            return if (dinnerTime == null || dinnerTime == 0) "0分钟" else dinnerTime.toString() + "分钟"
        }
    val breakfastTimeStr :String
        get() {
            return if (breakfastTime == null || breakfastTime == 0) "0分钟" else breakfastTime.toString() + "分钟"
        }
    val lunchTimeStr :String
        get() {
            return if (lunchTime == null || lunchTime == 0) "0分钟" else lunchTime.toString() + "分钟"
        }
}
