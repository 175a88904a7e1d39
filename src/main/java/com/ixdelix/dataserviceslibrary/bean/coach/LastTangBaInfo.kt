/*
 * Immutable holder for a score, created and grade strings, and OptionsStrItem entries.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class LastTangBaInfo(
    val score: Int = 0,
    val created: String = "",
    val gradeStr: String = "",
    val optionsStr: List<OptionsStrItem>?
)
