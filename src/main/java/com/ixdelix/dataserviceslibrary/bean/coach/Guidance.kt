/*
 * Holds a coaching chat's state and turns the latest diet, urine ketone and weight check-ins into
 * display text for today. Each today method first checks its record's timestamp through
 * isTimeToday. A record from another day, or one with no timestamp, gives the placeholder "今日未记录"
 * instead of the value.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

import android.graphics.Color
import android.text.SpannableString
import com.ixdelix.commonlibrary.extension.tintAllText
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.dataserviceslibrary.format.WeightFormatter

data class Guidance(
    val chatId: String = "",
    val refunding: Boolean = false,
    val physiclalStatusObj: PhysiclalStatusObj,
    val healthLogObj: HealthLogObj,
    val reduceDiaryObj: ReduceDiaryObj,
    val reduceStage: Int = 0,
    val purchaseStatus: Boolean = false,
    val physicalReport: PhysicalReport,
    val plan: MutableList<PlanItem>?,
    val dimension: Dimension,
    val ketonelogs: Ketonelogs,
    val notice: Int = 0,
    val chatType: Int = 0
) {
    private fun isTimeToday(timeStr: String?): Boolean {
        // A null or empty timestamp returns false here, so DateUtils2.isToday only ever receives a
        // non-empty string.
        return if (timeStr.isNullOrEmpty()) false else DateUtils2.isToday(timeStr)
    }

    /**
     * 是否有今日饮食打卡记录
     */
    fun hasTodayFoodRecord(): Boolean {
        return isTimeToday(reduceDiaryObj.created)
    }

    /**
     * 是否有今日尿酮值打卡记录
     */
    fun hasTodayKetoneRecord(): Boolean {
        return isTimeToday(ketonelogs.logTime)
    }

    /**
     * 是否有今日体重打卡记录
     */
    fun hasTodayWeightRecord(): Boolean {
        return isTimeToday(healthLogObj.created)
    }

    /**
     * 今日饮食结果
     */
    fun todayFoodStr(): String {
        val result = if (isTimeToday(reduceDiaryObj.created)) {
            reduceDiaryObj.content
        } else {
            "今日未记录"
        }
        return result
    }

    /**
     * 今日尿酮值结果
     */
    fun todayKetoneStr(): SpannableString {
        val result: SpannableString
        if (isTimeToday(ketonelogs.logTime)) {
            // The scale maps -1 to "±" and 1 to 4 to that many plus signs, e.g. 3 gives "+++"; any
            // value outside -1..4 falls back to "-", the same as 0.
            val ketoneStr = when (ketonelogs.ketoneValue) {
                -1 -> "±"
                0 -> "-"
                1 -> "+"
                2 -> "++"
                3 -> "+++"
                4 -> "++++"
                else -> "-"
            }
            // isRed alone picks the red tint and the "(异常)" suffix, whatever the level, e.g. a
            // value of 2 with isRed true gives "++(异常)".
            result = if (ketonelogs.isRed) {
                (ketoneStr + "(异常)").tintAllText(Color.parseColor("#FF5A5A"))
            } else {
                ketoneStr.tintAllText(Color.parseColor("#999999"))
            }
        } else {
            // The placeholder uses the same grey as a normal reading.
            result = "今日未记录".tintAllText(Color.parseColor("#999999"))
        }
        return result
    }

    /**
     * 今日体重结果
     */
    fun todayWeightStr(): String {
        val result = if (isTimeToday(healthLogObj.created)) {
            // The raw weight string goes to WeightFormatter unchanged, with no parsing here.
            WeightFormatter.formatStringWithUnit(healthLogObj.weight)
        } else "今日未记录"
        return result
    }
}
