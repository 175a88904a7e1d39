/*
 * Bundles deep, light, sober and total sleep durations with an optional target value, shown as a
 * suggestion.
 */
package com.ixdelix.dataserviceslibrary.bean.band

import com.dratavan.android.lib.extension.stringOrDefault

data class SleepStatisticsBean(
    val deep_sleep: SleepDuration,
    val light_sleep: SleepDuration,
    val sober: SleepDuration,
    val total_sleep: SleepDuration,
    val target_value: String?
) {

    fun getSuggestInString(): String {
        // A null or empty target yields an empty string.
        return if (stringOrDefault(target_value, "").isEmpty()) "" else "建议控血糖睡眠时间：$target_value"
    }
}
