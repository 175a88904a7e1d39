/*
 * View contract for changing coach: supplies the reason and phone input, and lets callers switch
 * screen states or show a dialog.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachChangeStatusBean

interface IChangeCoachView : BaseView {

    val reason: String

    val phone: String

    fun setNothingStatus()

    fun setSubmitStatus()

    fun setChangePhoneStatus(status: CoachChangeStatusBean)
    fun showDialog()
}
