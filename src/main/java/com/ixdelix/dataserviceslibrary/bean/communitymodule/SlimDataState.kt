/*
 * Four Double readings together: fat percentage, visceral fat percentage, fat and weight.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class SlimDataState(
        val FatPercentage: Double,
        val VisceralFatPercentage: Double,
        val fat: Double,
        val weight: Double
)
