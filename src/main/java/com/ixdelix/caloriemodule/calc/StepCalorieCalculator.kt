/*
 * Estimates calories burned for a step count as steps / 1333 × 1.036 × weight, where 1.036 is 0.7
 * × 1.48. The weight comes from the first health log entry, or from the user's gender when there
 * is no log or the parsed weight truncates to 0.
 */
package com.ixdelix.caloriemodule.calc

import com.ixdelix.commonlibrary.util.NumberUtils
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

object StepCalorieCalculator {

    // Estimates calories from a step count, using the latest logged weight or a default weight by gender (65 / 55)
    fun stepsToCalories(steps: Int): Float {
        val healthRecords = HealthRecordsRepository.getHealthRecords()
        if (healthRecords != null && healthRecords.healthLog != null && !healthRecords.healthLog.isEmpty()) {
            val weightFloat = NumberUtils.parseFloat(healthRecords.healthLog[0].weight)
            val weightInt = weightFloat.toInt()
            // The truncated value only decides the fallback; the formula below uses the unrounded
            // float.
            if (weightInt == 0) {
                val userInfo = UserConfigProvider.getInstance().userInfo
                return if ("m" == userInfo.gender) {
                    steps / 1333f * (0.7f * 1.48f) * 65
                } else {
                    steps / 1333f * (0.7f * 1.48f) * 55
                }
            } else {
                // Example: 2666 steps at 70 give 2 × 1.036 × 70 ≈ 145.0.
                return steps / 1333f * (weightFloat * (0.7f * 1.48f))
            }
        } else {
            val userInfo = UserConfigProvider.getInstance().userInfo
            // Only "m" selects 65; any other gender or a null userInfo gives 55.
            return if ("m" == userInfo?.gender) {
                steps / 1333f * (0.7f * 1.48f) * 65
            } else {
                steps / 1333f * (0.7f * 1.48f) * 55
            }
        }
    }


}
