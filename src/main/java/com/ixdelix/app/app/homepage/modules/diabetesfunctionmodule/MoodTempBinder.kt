/*
 * Called as a function with the mood item's binding, this assigns the monitor bean's emotion
 * response, null included, straight to the binding's emotion variable.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemMoodTempBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean

internal class MoodTempBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemMoodTempBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemMoodTempBinding) {
        binding.emotion = monitor.emotionResp
    }
}
