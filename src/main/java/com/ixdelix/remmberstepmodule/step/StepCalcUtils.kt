/*
 * Converts a step count into kilometres and kilocalories as fixed-decimal strings. Locale.US
 * always gives a dot as the decimal separator.
 */
package com.ixdelix.remmberstepmodule.step

import java.util.Locale

/**
 * 步数换算：1333 步为 1 公里，消耗千卡 = 体重(kg) × 公里数 × 1.036（没有体重时男性按 65kg、女性按 55kg）
 */
object StepCalcUtils {

    @JvmStatic
    fun calculateCalorie(step: Long, weight: Float, gender: String?, digits: Int): String {
        // A null gender falls back to 65 kg, like "m"; any other string uses 55 kg. Example: 13330
        // steps, weight 0, gender "f" and 1 digit give 55 × 10 × 1.036 = "569.8".
        val kg = if (weight > 0) weight else if (gender == null || gender == "m") 65f else 55f
        return format(kg * (step / 1333f) * 1.036f, digits)
    }

    @JvmStatic
    fun calculateDistance(step: Long, digits: Int): String = format(step / 1333f, digits)

    private fun format(value: Float, digits: Int) = String.format(Locale.US, "%.${digits}f", value)
}
