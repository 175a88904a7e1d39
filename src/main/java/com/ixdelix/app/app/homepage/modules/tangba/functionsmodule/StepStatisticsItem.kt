/*
 * Holds one step-statistics row: a progress value, a time label and a step count as text, plus
 * calories and distance. StepCalcUtils derives calories and distance from the step count and the
 * user's weight and gender. The text getters substitute placeholders for missing values. Build
 * instances through create, or call updateStep, so the derived fields get filled. A bare
 * constructor leaves them null, and their texts then show 0.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.bean.step.StepUserInfo
import com.ixdelix.remmberstepmodule.step.StepCalcUtils
import com.dratavan.android.lib.extension.safe

class StepStatisticsItem(
        val progress: Float,
        private val time: String,
        private var step: String
) {
    private var calories: String? = null
    private var distance: String? = null

    fun timeText(): String = time.safe("--:--")

    fun stepText(): String = step.safe("0")

    fun calorieText(): String = "消耗了 ${calories.safe("0")} 千卡"

    fun distanceText(): String = "走了 ${distance.safe("0")} 公里"
    
    // 更新步数并重新计算统计信息
    fun updateStep(newStep: String, userInfo: StepUserInfo) {
        step = newStep
        updateStats(userInfo)
    }
    
    // 更新统计信息
    private fun updateStats(userInfo: StepUserInfo) {
        // Both calculations parse step with toLong, so step must hold digits only. The weight text
        // goes through parseFloatOrZero.
        calories = StepCalcUtils.calculateCalorie(
                step.toLong(),
                CommonUtils.parseFloatOrZero(userInfo.weight),
                userInfo.gender,
                0
        )
        distance = StepCalcUtils.calculateDistance(step.toLong(), 1)
    }

    companion object Factory {
        /**
         * 工厂方法，用于创建 StepStatisticsItem 实例
         *
         * @param progress 进度值
         * @param time 时间文本
         * @param step 步数文本
         * @param userInfo 用户信息
         * @return 创建好的 StepStatisticsItem 实例
         */
        fun create(progress: Float, time: String, step: String, userInfo: StepUserInfo): StepStatisticsItem {
            val item = StepStatisticsItem(progress, time, step)
            item.updateStats(userInfo)
            return item
        }
    }
}
