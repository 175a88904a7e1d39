/*
 * Called as a function with a blood pressure item's binding, this copies the monitor bean's blood
 * pressure reading into that binding, null included.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBloodPressureBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean

internal class BloodPressureBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemBloodPressureBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemBloodPressureBinding) {
        binding.bloodPressure = monitor.monitorBloodPressure
    }
}
