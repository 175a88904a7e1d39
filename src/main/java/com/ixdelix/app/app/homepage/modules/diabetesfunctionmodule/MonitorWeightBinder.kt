/*
 * Called as a function with the weight item's binding, this assigns the weight data from the held
 * DailyMonitorBean, null included, straight to the binding.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemWeightBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean

internal class MonitorWeightBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemWeightBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemWeightBinding) {
        binding.monitorWeight = monitor.monitorWeight

    }
}
