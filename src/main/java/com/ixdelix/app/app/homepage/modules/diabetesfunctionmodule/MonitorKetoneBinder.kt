/*
 * Called as a function with the ketone item's binding, this assigns the ketone data from the held
 * DailyMonitorBean, null included, straight to the binding.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemKetoneBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean

internal class MonitorKetoneBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemKetoneBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemKetoneBinding) {
        binding.monitorKetone = monitor.monitorKetone
    }
}
