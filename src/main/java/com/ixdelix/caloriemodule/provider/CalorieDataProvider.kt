/*
 * Registers, under an ARouter path, the calorie module's data provider; clearing calories opens
 * the new food library screen.
 */
package com.ixdelix.caloriemodule.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.dataserviceslibrary.provider.ICalorieDataProvider

@Route(path = "/CalorieModule/CALORIE_DATA_PROVIDER")
class CalorieDataProvider : ICalorieDataProvider {

    /**
     * Needs no setup, so initialisation does nothing.
     */
    override fun init(context: Context) {

    }

    override fun clearCalories() {
        ARouter.getInstance().build("/CalorieModule/CALORIE_FOOD_LIB_NEW_ACTIVITY").navigation()
    }
}
