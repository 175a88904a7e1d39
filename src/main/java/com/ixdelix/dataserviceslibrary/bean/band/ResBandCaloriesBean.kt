/*
 * Holds a band calorie response and formats its target and total for display through
 * WeightFormatter, turning null values into zero.
 */
package com.ixdelix.dataserviceslibrary.bean.band

import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.dratavan.android.lib.extension.orDefault

data class ResBandCaloriesBean(
    val calorie_target: Float?,
    val listData: List<CalorieListItem>,
    val total_calorie: CalorieBean?,
    val is_doctor: Int,
    val suggest: String
) {

    /**
     * Multiplies the target by 20 before formatting; a null target becomes 0 * 20, so 0 is
     * formatted.
     */
    fun calorieTargetStepStr(): String {
        return WeightFormatter.formatFloat(calorie_target.orDefault( 0f) * 20)
    }

    fun calorieTargetStr(): String {

        return WeightFormatter.formatFloat(calorie_target.orDefault(0f))

    }

    fun totalCalorieStr(): String {
        return WeightFormatter.formatFloat(total_calorie?.number.orDefault(0f))
    }
}
