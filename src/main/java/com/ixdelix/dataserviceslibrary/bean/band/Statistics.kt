/*
 * Holds sport totals and derives a distance from the step count.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class Statistics(
        val total_sport_time : Int,
        val total_step_num : Int
) {
    fun distance() : Float {
        // For example, 2000 steps yield 1.5.
        return total_step_num*0.00075f
    }
}
