/*
 * Glucose reading whose value is formatted and whose timeStatus maps to a meal-time name.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.format.WeightFormatter

open class DiabetesRecordItem (
    val testValue: Double = 0.0,
    val timeStatus: Int = 0,
    val bloodStatus: Int? = 0
) {
    companion object {
        val timeStrMaps: HashMap<Int, String> = MealTimeHelper.mealTimeNames
    }

    /**
     * Equality compares only hash codes built from the three fields.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        // Example: 5.6, 1, 0 hashes the string "5.6#1#0".
        return "$testValue#$timeStatus#$bloodStatus".hashCode()
    }

    fun getTestValueStr(): String {
        return WeightFormatter.formatDecimal(testValue).toString()
    }

    fun getTimeStr(): String? {
        // Null when timeStatus has no entry.
        return timeStrMaps[timeStatus]
    }
}
