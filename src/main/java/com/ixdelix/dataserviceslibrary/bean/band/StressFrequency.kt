/*
 * Groups three integers: a number, a status and a suggestion.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class StressFrequency(
    val number: Int,
    val status: Int,
    val suggest: Int
)
