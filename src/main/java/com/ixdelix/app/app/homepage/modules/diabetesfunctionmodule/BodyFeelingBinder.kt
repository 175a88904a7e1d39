/*
 * Fills the body feeling item's binding with the display text built from the monitor bean's body
 * feeling response.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBodyFeelBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean
import com.dratavan.android.lib.utils.UrlUtils

internal class BodyFeelingBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemBodyFeelBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemBodyFeelBinding) {
        // A missing response becomes an empty string, so the binding never receives null text.
        binding.bodyFeeling = monitor.bodyFeelingResp?.getShowStr() ?: ""
    }
}
