/*
 * Represents one blood reading with its value, status code and meal-time slot, and maps these to a
 * slot label and a status colour.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import android.graphics.Color

import com.ixdelix.commonlibrary.util.MealTimeHelper

data class UserBloodDataVO constructor(
    val bloodStatus: Int,
    val bloodValue: Double,
    val dateCode: String,
    val id: Int?,
    val remark: String,
    val source: Int,
    val testTime: String?,
    val timeStatus: Int
) {
    // The given text is only used when this record belongs to the current meal time
    fun getTimeStr(timeStr: String? = null) = timeStr.let {
        if (it == null) {
            MealTimeHelper.mealTimeNames[timeStatus]
        } else if (MealTimeHelper.currentMealTime != timeStatus) {
            MealTimeHelper.mealTimeNames[timeStatus]
        } else {
            it
        }
    }

    fun getBloodColor(): Int {

        return Color.parseColor(
            when (bloodStatus) {
                // Codes other than 10, 20 and 30 fall back to grey.
                20 -> "#00CB84"

                10 -> "#E9A968"

                30 -> "#C54C5E"

                else -> "#999999"
            }
        )


    }

    fun isAbnormal(): Boolean {
        // Only status 20 counts as normal, so 10, 30 and any unknown code are all abnormal.
        return bloodStatus != 20

    }


}
