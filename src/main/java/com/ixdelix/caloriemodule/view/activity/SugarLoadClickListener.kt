/*
 * Opens the sugar load calculator route through BRouters whenever the attached view is clicked.
 */
package com.ixdelix.caloriemodule.view.activity

import android.view.View
import com.ixdelix.commonlibrary.config.BRouters

/**
 * 血糖负荷计算入口
 */
object SugarLoadClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        BRouters.SugarLoadCalculatorActivity.navigation()
    }
}
