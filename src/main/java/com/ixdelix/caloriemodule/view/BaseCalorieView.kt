/*
 * Calorie-screen view contract that adds nothing to BaseView.
 */
package com.ixdelix.caloriemodule.view

import com.ixdelix.commonlibrary.base.BaseView

interface BaseCalorieView : BaseView{

}
