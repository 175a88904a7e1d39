/*
 * Holds weight, bmi, fat percentage and a lineData series, leaving all display text to
 * WeightFormatter.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.format.WeightFormatter

data class WeightInfoVO(
    val bmi: Double,
    val fatPercentage: Double,
    val lineData: List<Double>,
    val logId: Int,
    val weight: Double
) {
    /**
     * Narrows weight to Float before formatting, so Double precision is dropped.
     */
    fun formatWeight() = WeightFormatter.formatWeight(weight.toFloat())

    fun formatKG() = WeightFormatter.getUnit()

    fun bmiStr(): String {
        return WeightFormatter.formatDecimal(bmi).toString()
    }

}
