/*
 * Holds one urine ketone log; Guidance reads only logTime, ketoneValue and isRed.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class Ketonelogs(
    val imgUrl: String = "",
    val ketoneValue: Int = 0,
    val id: Int = 0,
    val logTime: String = "",
    val isRed: Boolean = false
)
