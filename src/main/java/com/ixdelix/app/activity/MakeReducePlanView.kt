/*
 * View contract for the target-weight screen: read the chosen weight, check it is unchanged, and
 * handle a saved plan.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView

interface MakeReducePlanView : BaseView {
    fun getWeightPlan() : String

    fun setPlanResult()
    fun isInitWeight(): Boolean
}
