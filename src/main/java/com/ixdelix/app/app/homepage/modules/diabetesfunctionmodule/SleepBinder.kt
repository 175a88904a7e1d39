/*
 * Called as a function with the sleep item's binding, this assigns the monitor bean's sleep
 * response, null included, straight to the binding.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemSleepBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean

internal class SleepBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemSleepBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemSleepBinding) {
        binding.sleep = monitor.sleepResp
    }
}
