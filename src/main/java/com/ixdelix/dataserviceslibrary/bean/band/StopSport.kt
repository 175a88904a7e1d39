/*
 * Pairs an integer step count with an integer continuous time.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class StopSport(
        val step_num: Int,
        val continuous_time: Int
)
