/*
 * Holds one weight log, with its creation time and weight figures as strings.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class HealthLogObj(
    val created: String = "",
    val weight: String = "",
    val weight_reduce: String = "",
    val fat_reduce: String = ""
)
