/*
 * Binds the diet record from a DailyMonitorBean to the food record item, then drives the item's
 * progress view: the fill comes from the diet's own progress value and the color from
 * MealTimeHelper based on the calorie status.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemFoodRecordBinding
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean
import com.dratavan.android.lib.utils.NumberUtils

internal class FoodRecordBinder(private val monitor: DailyMonitorBean) : (HomeModuleDiabetesFunctionsItemFoodRecordBinding) -> Unit {
    override fun invoke(binding: HomeModuleDiabetesFunctionsItemFoodRecordBinding) {
        binding.monitorDiet = monitor.monitorDiet
        // Reads the value back from the binding, so the progress view uses exactly what the layout
        // now shows.
        val monitorDiet = binding.monitorDiet
        // With no diet data the bar is set to 0.
        binding.progressView.setProgressNum(monitorDiet?.getProgressBarProgess() ?: 0f)
        // The same indicator color, picked for the calorie status, goes into both color arguments.
        binding.progressView.setProgressColor(
                MealTimeHelper.instance.getIndicatorBgColor(
                        monitor.monitorDiet!!.calorieStatus
                ),
                MealTimeHelper.instance.getIndicatorBgColor(monitor.monitorDiet!!.calorieStatus)
        )
    }
}
