/*
 * Immutable triple of name, text and value strings, each defaulting to empty.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class PlanItem(
    val name: String = "",
    val text: String = "",
    val value: String = ""
)
