/*
 * Groups deep sleep, totals, optional per-item sleep records and a suggestion.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class Sleep(
    val deep_sleep: DeepSleep,
    val total: Total,
    val list_data: List<SleepItemData>?,
    val suggest: String
)
