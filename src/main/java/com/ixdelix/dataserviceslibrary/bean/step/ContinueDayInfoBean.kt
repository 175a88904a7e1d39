/*
 * Mutable holder for a list of StepDayInfoBean entries, with cal, km and continuityDays kept as
 * strings.
 */
package com.ixdelix.dataserviceslibrary.bean.step

import java.util.ArrayList

data class ContinueDayInfoBean(
    var cal: String,
    var list: ArrayList<StepDayInfoBean>,
    var km: String,
    var continuityDays: String

)
