/*
 * Carries one day's calories, distance, step count and suggested step target, keyed by dateCode.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class SportsVO(
        val cal: Float,
        val dateCode: Int,
        val km: Float,
        val stepNumber: Int,
        val suggestStepNumber: Int
)
