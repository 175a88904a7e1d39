/*
 * Combines an integer heart rate with stress coefficient, stress duration and stress frequency
 * values.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class Emotion(
    val L2_heart_rate: Int,
    val stress_coefficient: StressCoefficient,
    val stress_duration: StressDuration,
    val stress_frequency: StressFrequency
)
