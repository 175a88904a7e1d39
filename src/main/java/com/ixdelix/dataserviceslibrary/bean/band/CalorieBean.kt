/*
 * Holds a float calorie number with an integer status code, compared by value.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class CalorieBean(val number:Float,val status: Int)
