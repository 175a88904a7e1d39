package com.ixdelix.dataserviceslibrary.bean.band

/**
 * 说明: 手环的压力系数
 */
data class StressCoefficient(
        val number: Float,
        val status: Int,
        val suggest: Float
)
