/*
 * Immutable diary entry pairing a created value with its content text.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class ReduceDiaryObj(val created: String = "", val content: String = "")
