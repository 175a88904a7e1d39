/*
 * Produces a simulated heart rate from a resting rate, a motion value and an age. The motion value
 * picks one of six bands, each band computes a rate, random jitter is added, and any negative
 * result is clamped to 0.
 */
package com.ixdelix.peripheral.wristbandmodule.curve

object HeartRateCalculator {

    fun calculateHeartRate(resting: Int, motion: Int, age: Int): Int {
        return when {
            // Only motion from 0 to 149 hits a specific band; negative motion and anything from
            // 150 up fall to the most intense formula.
            motion in 0..29 -> {
                // 静息状态
                resting + (-2..2).random()
            }
            motion in 30..59 -> {
                // 轻度活动状态
                resting + (2..5).random()
            }
            motion in 60..89 -> {
                // 中度活动状态
                ((resting + (220 - age) * 0.45f) / 2 + (-2..2).random()).toInt()
            }
            motion in 90..119 -> {
                // 高度活动状态
                ((resting + (220 - age) * 0.6f) / 2 + (-2..2).random()).toInt()
            }
            motion in 120..149 -> {
                // 极高活动状态
                ((resting + (220 - age) * 0.7f) / 2 + (-2..2).random()).toInt()
            }
            else -> {
                // 剧烈活动状态
                ((resting + (220 - age) * 0.8f) / 2 + (-2..0).random()).toInt()
            }
        }.takeIf { it >= 0 } ?: 0
    }
}
