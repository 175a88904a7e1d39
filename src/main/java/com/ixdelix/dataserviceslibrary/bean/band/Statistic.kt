/*
 * Holds stress statistics and derives display rules: a null or zero suggest gives empty text and
 * hides all three suggestion parts, and a zero status hides only that part.
 */
package com.ixdelix.dataserviceslibrary.bean.band

import com.dratavan.android.lib.extension.orZero

data class Statistic(
    val stress_coefficient: StressCoefficient,
    val stress_duration: StressDuration,
    val stress_frequency: StressFrequency,
    val high_stress_frequency: Int,
    val middle_stress_frequency: Int,
    val high_stress_duration: Int,
    val middle_stress_duration: Int,
    val suggest: Float?         //建议压力数值，0代表字段为空
) {

    /**
     * Example: suggest 3.5 gives the text ending in ≤3.5, while null or 0 returns an empty string.
     */
    fun getSuggestInString() = if (suggest.orZero() == 0f) "" else "建议整体应激指数：≤$suggest"

    /**
     * 建议数值为0，或者压力系数状态为0时，隐藏压力系数
     */
    fun hideSuggesCoefficient() = suggest.orZero() == 0f || stress_coefficient.status == 0

    fun hideSuggestDuration() = suggest.orZero() == 0f || stress_duration.status == 0

    fun hideSuggestFrequency() = suggest.orZero() == 0f || stress_frequency.status == 0

}
