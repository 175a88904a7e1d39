/*
 * Immutable record of a result string, its created text and a boolean flag defaulting to false.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class PhysiclalStatusObj(
    val result: String = "",
    val created: String = "",
    val isRed: Boolean = false
)
