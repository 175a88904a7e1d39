/*
 * Holds one heart-rate reading as a client timestamp string and a heart-rate string.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class HeartRateData(
    val client_timestamp: String,
    val heart_rate: String
)
