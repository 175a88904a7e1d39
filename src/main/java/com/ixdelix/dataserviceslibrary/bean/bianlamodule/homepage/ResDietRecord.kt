/*
 * Wraps the list of diet records parsed from "diet_records" and derives per-meal views from it.
 * Every getter first keeps only items whose isExist is true, then matches main meals by exact name
 * and snack records by three fixed names. getDisplayStr and the state properties build on those
 * getters, and each getter rescans the list on every read, so nothing is cached. A null list gives
 * null meals, state 0 and an empty display string.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.google.gson.annotations.SerializedName

data class ResDietRecord(
    @SerializedName("diet_records")
    val dietRecords: List<DietRecordsItem>?
) {

    /**
     * 显示早 中 晚餐
     */
    fun getDisplayStr(): String {
        // Each meal getter rescans the list, so reading each one once into a local avoids repeated
        // filtering.
        val breakfast = this.breakfast
        val lunch = this.lunch
        val dinner = this.dinner
        val extra = this.extra
        val stringBuilder = StringBuilder()
        // The snack label appears only when no main meal is recorded, so breakfast plus a
        // breakfast snack shows just "早餐 " with no snack label.
        if (null == breakfast && null == lunch && null == dinner) {
            if (!extra.isNullOrEmpty()) {
                stringBuilder.append("加餐")
            }
        } else {
            if (null != breakfast) {
                // Each label keeps a trailing space, so breakfast and dinner give "早餐 晚餐 ", with a
                // space at the end.
                stringBuilder.append("早餐 ")
            }
            if (null != lunch) {
                stringBuilder.append("午餐 ")
            }
            if (null != dinner) {
                stringBuilder.append("晚餐 ")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 是否吃过早 中 晚餐
     */
    val isEatMeals: Boolean
        get() = null != breakfast && null != lunch && null != dinner

    /**
     * 是否有饮食记录
     */
    val isEat: Boolean
        get() = dietRecords?.any { it.isExist } ?: false

    val breakfast: DietRecordsItem?
        get() {
            // If two existing items share this name, firstOrNull keeps the earlier one and ignores
            // the rest.
            return dietRecords?.filter { it.isExist }?.firstOrNull { it.name == "早餐" }
        }

    val lunch: DietRecordsItem?
        get() {
            return dietRecords?.filter { it.isExist }?.firstOrNull { it.name == "午餐" }
        }

    val dinner: DietRecordsItem?
        get() {
            return dietRecords?.filter { it.isExist }?.firstOrNull { it.name == "晚餐" }
        }

    /**
     * 提示：name不能随意更改。另外如果服务改了name的话，这也要改
     */
    val extra: List<DietRecordsItem>?
        get() {
            // The result is an empty list when records exist but none is a snack, and null when
            // dietRecords is null.
            return dietRecords?.filter { it.isExist }
                ?.filter {
                    it.name == "早餐加餐"
                            || it.name == "午餐加餐"
                            || it.name == "晚餐加餐"
                }
        }

    /**
     * @return calorieState 10 对应1
     * 20 对应2
     * 30 对应3
     * 其他 对应0
     */
    val breakfastState: Int
        get() {
            val dietRecordsItem = breakfast
            // A missing breakfast makes the safe call yield null, which matches no code and so
            // falls through to 0.
            return if (dietRecordsItem?.calorieState == 10) {
                1
            } else if (dietRecordsItem?.calorieState == 20) {
                2
            } else if (dietRecordsItem?.calorieState == 30) {
                3
            } else {
                0
            }
        }

    /**
     * @return calorieState 10 对应1
     * 20 对应2
     * 30 对应3
     * 其他 对应0
     */
    val lunchState: Int
        get() {
            val dietRecordsItem = lunch
            return if (dietRecordsItem?.calorieState == 10) {
                1
            } else if (dietRecordsItem?.calorieState == 20) {
                2
            } else if (dietRecordsItem?.calorieState == 30) {
                3
            } else {
                0
            }
        }

    /**
     * @return calorieState 10 对应1
     * 20 对应2
     * 30 对应3
     * 其他 对应0
     */
    val dinnerState: Int
        get() {
            val dietRecordsItem = dinner
            return if (dietRecordsItem?.calorieState == 10) {
                1
            } else if (dietRecordsItem?.calorieState == 20) {
                2
            } else if (dietRecordsItem?.calorieState == 30) {
                3
            } else {
                0
            }
        }

    /**
     * 加餐状态
     * 0 无加餐
     * 2 有加餐
     */
    val extraState: Int
        get() {
            val list = extra
            // Both the null case and the empty-list case map to 0.
            return if (list != null && list.isNotEmpty()) {
                2
            } else {
                0
            }
        }

}
