/*
 * Invoked with a no-data binding; sets variable id 8 to the observer's fragment's bloodPressure
 * value.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import androidx.databinding.ViewDataBinding

internal class BloodPressureNoDataBinder(private val callback: HomeModuleDiabetesNewFunctionsFragment.DailyMonitorObserver) : (ViewDataBinding) -> Unit {
    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(8, callback.fragment.bloodPressure)
    }
}
