/*
 * Holds a symptom record: an integer id plus created, remark and symptoms strings.
 */
package com.ixdelix.dataserviceslibrary.bean

data class SymptomBean(
    val created: String,
    val id: Int,
    val remark: String,
    val symptoms: String
)
