/*
 * One calorie reading with its end-time string, compared by value as a data class.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class CalorieListItem(val calorie: Float, val end_time: String)
