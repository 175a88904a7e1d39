/*
 * Holds three integer lists named zao, wu and wan.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class RealTimeLimit(
    val zao: List<Int>,
    val wu: List<Int>,
    val wan: List<Int>
)
