/*
 * Derives a weight range from a height in centimetres, using a default height by gender when none
 * is given.
 */
package com.ixdelix.dataserviceslibrary.manager

import com.ixdelix.commonlibrary.formatFloat
import com.ixdelix.commonlibrary.parseFloatOrZero

object WeightRangeCalculator {

    /**
     * 根据身高（厘米）计算体重范围：下限按 BMI 10，理想体重按 BMI 22，上限按 BMI 60，保留一位小数。
     * 未给出身高时按性别取默认身高。
     */
    fun calculate(male: Boolean, height: Int?): WeightRange {
        val weightRange = WeightRange()
        val heightM = height ?: defaultHeight(male)
        // Dividing by 10000 turns cm² into m². A height of 170 gives 28900, a lower bound of 28.9
        // and an upper bound of 173.4; a null female height uses 150, giving 22.5 and 135.0.
        val heightCU = heightM * heightM
        weightRange.lowerBound = formatFloat(10f * heightCU / 10000f,1).parseFloatOrZero()
        weightRange.setIdealWeight(formatFloat(22f * heightCU / 10000f,1).parseFloatOrZero())
        weightRange.upperBound = formatFloat(60f * heightCU / 10000f,1).parseFloatOrZero()
        weightRange.setHeight(heightM)
        return weightRange
    }

    private fun defaultHeight(male: Boolean): Int {
        return if (male) 160 else 150
    }
}
