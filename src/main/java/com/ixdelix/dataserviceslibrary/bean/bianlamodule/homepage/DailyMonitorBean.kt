/*
 * Holds a daily health summary with one nullable section per measure, and turns raw numbers and
 * status codes into display strings and colors. Each section class formats only its own fields.
 * Colors and trend symbols come from MealTimeHelper, keyed by status codes, and weight text comes
 * from WeightFormatter. A missing section is null, so callers check it before using its
 * formatters.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.dratavan.android.lib.extension.safe
import kotlin.math.roundToInt

data class DailyMonitorBean(
    val monitorBloodPressure: MonitorBloodPressure?,
    val monitorBloodSugar: MonitorBloodSugar?,
    val monitorDiet: MonitorDiet?,
    val monitorEmotion: MonitorEmotion?,
    val monitorKetone: MonitorKetone?,
    val monitorSleep: MonitorSleep?,
    val monitorStep: MonitorStep?,
    val monitorWeight: MonitorWeight?,
    val sleepResp: SleepResp?,
    val emotionResp: EmotionResp?,
    val bodyFeelingResp: BodyFeelingResp?,
    val sportManualVO: SportManualVO?,
) {
    // 监测数据
    data class MonitorSleep(
        val sleepStatus: Int,
        val total: Int,
    ) {
        /**
         * The total is split into minutes and hours: 135 gives "15" here and "2" from
         * getSleepHourStr.
         */
        fun getSleepMinStr() = (total % 60).toString()
        fun getSleepHourStr() = (total / 60).toString()
        /**
         * Only status 1 gives the good-quality label; every other code falls back to the ordinary
         * label.
         */
        fun getSleepStatusStr() = when (sleepStatus) {
            1 -> "睡眠质量良好"
            else -> "睡眠质量一般"
        }
    }

    data class MonitorEmotion(
        val stressCoefficient: Float,
        val stressCoefficientStatus: Int,
        val stressFrequency: Int,
        val stressFrequencyStatus: Int,
        val stressMoodDesc: String // 描述
    ) {
        fun getStressCoefficientStr() = CommonUtils.formatFloat(stressCoefficient, 2)
        /**
         * Code 2 maps to the elevated label; 1 and any unknown code read as normal, so an unknown
         * status never shows as elevated.
         */
        fun getStressFrequencyStatusStr() = when (stressFrequencyStatus) {
            1 -> "正常"
            2 -> "偏高"
            else -> "正常"
        }

        fun getStressCoefficientStatusStr() = when (stressCoefficientStatus) {
            1 -> "正常"
            2 -> "偏高"
            else -> "正常"
        }

        fun getStressFrequencyStrColor() = MealTimeHelper.getTrendColor(stressFrequencyStatus)
        fun getStressCoefficientStrColor() = MealTimeHelper.getTrendColor(stressCoefficientStatus)
    }

    data class MonitorDiet(
        val calorie: Double?, // 已摄入
        val calorieStatus: Int,
        val suggestCalorie: Double, // 建议
    ) {
        /**
         * This is the ratio of eaten to suggested calories, with no clamping: 1500 of 2000 gives
         * 0.75, and overeating gives more than 1. Missing intake gives 0.
         */
        fun getProgressBarProgess() = if (calorie == null) {
            0f
        } else {
            (calorie / suggestCalorie).toFloat()
        }

        /**
         * Rounds to the nearest whole calorie, so 1499.6 shows as 1500.
         */
        fun getCalorieIntStr() = calorie.safe().roundToInt().toString()
        fun getCalorieColor() = MealTimeHelper.getIndicatorBgColor(calorieStatus)
    }

    data class MonitorWeight(
        val bmi: Double,
        val bmistatus: Int,
        val weight: Double,
        val weightStatus: Int,
    ) {
        /**
         * The number and its unit both come from WeightFormatter, so they are meant to be shown
         * together.
         */
        fun formatWeight() = WeightFormatter.formatWeight(weight.toFloat())
        fun formatKG() = WeightFormatter.getUnit()
        fun bmiStr() = WeightFormatter.formatDecimal(bmi).toString()

    }

    data class MonitorBloodSugar(
        val recordCount: Int,
        val bloodStatus: Map<String, Int>,
    )

    data class MonitorBloodPressure(
        val bloodStatus: Int,
        val dbp: Int,
        val sbp: Int
    )

    data class MonitorStep(val stepNumber: Int)

    /**
     * The same value picks both the text color and the trend symbol.
     */
    data class MonitorKetone(val value: Int) {
        fun ketoneValueColor() =
            MealTimeHelper.getDangerTextColor(value)

        fun ketoneValueStr() = MealTimeHelper.getTrendSymbol(value)
    }


}
