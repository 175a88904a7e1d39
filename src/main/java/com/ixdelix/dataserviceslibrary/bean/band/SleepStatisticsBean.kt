package com.ixdelix.dataserviceslibrary.bean.band

import com.dratavan.android.lib.a.k_2

data class SleepStatisticsBean(
    val deep_sleep: SleepDuration,
    val light_sleep: SleepDuration,
    val sober: SleepDuration,
    val total_sleep: SleepDuration,
    val target_value: String?
) {

    fun getSuggestInString(): String {
        return if (k_2.a(target_value, "").isEmpty()) "" else "建议控血糖睡眠时间：$target_value"
    }
}
