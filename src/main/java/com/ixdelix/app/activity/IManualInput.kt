/*
 * View contract for entering a weight by hand. The resulting UserHealthRecords goes to an
 * evaluation or a warning screen, or the screen is finished.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords

interface IManualInput : BaseView {

    fun setTime(long: Long)


    fun getSelectedWeight(): Float

    fun setAddInputBtnState(enabled: Boolean)

    fun setDefaultWeight(weight: Float, max: Float, min: Float)

    fun goEvaluationActivityForResult(userHealthRecords: UserHealthRecords)

    fun goManualInputWarningActivity(userHealthRecords: UserHealthRecords)
    fun finish()
}
