/*
 * Pairs a sport time value with its status code.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class SportsTime(
    val number: Int,        //运动时间
    val status: Int         //状态
)
