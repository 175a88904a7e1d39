/*
 * View contract through which a presenter delivers a ContinueDayInfoBean or signals an error.
 */
package com.ixdelix.remmberstepmodule.view.contract

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.step.ContinueDayInfoBean

interface ContinueDayView : BaseView{
    fun showContinueDayInfo(info : ContinueDayInfoBean)
    fun showError()
}
