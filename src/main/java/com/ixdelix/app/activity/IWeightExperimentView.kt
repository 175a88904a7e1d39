/*
 * View contract for a weight entry flow: sets a bounded default weight and opens a warning page, a
 * report page or the weight list.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords

interface IWeightExperimentView : BaseView {
    fun setDefaultWeight(weight: Float, max: Float, min: Float)

    fun goManualWarnPage(userHealthRecords: UserHealthRecords)

    fun goReportPage(userHealthRecords: UserHealthRecords)

    fun goWeightListPage()
}
