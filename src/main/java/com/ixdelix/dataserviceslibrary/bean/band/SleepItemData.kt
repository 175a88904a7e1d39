/*
 * Sleep record adding client time and ids; inherited minutes and type start at zero.
 */
package com.ixdelix.dataserviceslibrary.bean.band

class SleepItemData(
    val client_datetime: String,
    val client_timestamp: Long,
    val id: Int,
    val user_id: Int
) : SimpleSleepItemData()
