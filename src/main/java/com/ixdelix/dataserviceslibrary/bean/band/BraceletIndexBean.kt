/*
 * Wraps the device, emotion, sleep and sport sections of an index response, and turns their
 * doctor-set suggest values into display texts or empty-state flags.
 */
package com.ixdelix.dataserviceslibrary.bean.band

import com.dratavan.android.lib.extension.orZero

data class BraceletIndexBean(
    val is_doctor: Int,
    val device: Device?,
    val emotion: Emotion?,
    val sleep: Sleep?,
    val sport: Sport?
    ) {

    fun getSleepSuggest(): String {

        return when {
            // When isNullOrEmpty is false, sleep is known to be non-null, so the !! below cannot
            // throw; the sport check works the same way.
            sleep?.suggest.isNullOrEmpty() -> "您还没有医生制定目标"
            else -> "建议控血糖睡眠时间：${sleep!!.suggest}"
        }

    }

    fun getSportSuggest(): String {
        return when {
            sport?.suggest.isNullOrEmpty() -> "您还没有医生制定目标"
            else -> "建议降血糖运动区间：${sport!!.suggest}"
        }
    }

    fun getStressSuggest(): String {
        return when {
            // A null or 0.0 stress suggestion counts as no target; for example, 3.5 gives "≤3.5".
            emotion?.stress_coefficient?.suggest.orZero() != 0.0f ->
                "建议整体情绪应激指数：≤${emotion?.stress_coefficient?.suggest}"
            else -> "您还没有医生制定目标"

        }
    }

    /**
     * True only when a device MAC exists and every sleep, sport and stress suggestion is missing
     * or zero.
     */
    fun advertisementNoData():Boolean{
        return device?.mac != null
                && sleep?.suggest.isNullOrEmpty()
                && sport?.suggest.isNullOrEmpty()
                && emotion?.stress_coefficient?.suggest.orZero() == 0.0f
                && emotion?.stress_duration?.suggest.orZero() == 0
                && emotion?.stress_frequency?.suggest.orZero() == 0
    }

    fun sleepNoData(): Boolean = sleep?.total == null

    fun sportNoData(): Boolean = sport?.sports?.step_num == null

    fun emotionNoData(): Boolean = emotion?.stress_duration?.number == null

}
