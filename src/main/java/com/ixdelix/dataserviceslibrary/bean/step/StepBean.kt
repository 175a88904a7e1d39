/*
 * Holds one step summary: totals and rank as strings, continuity info, and per-day, per-week and
 * per-month lists built from the other step beans.
 */
package com.ixdelix.dataserviceslibrary.bean.step

import java.util.ArrayList

data class StepBean(
    var stepNumber: String,
    var cal: String,
    var fat: String,
    var food: String,
    var km: String,
    var myRank: String,
    var continuityDays: String,// 连续运动天数
    var continuityInfo: ContinueDayInfoBean,
    var dateCode: String,
    var dayInfo: ArrayList<StepDayInfoBean>,
    var weekInfo: ArrayList<StepInfoBean>,
    var monthInfo: ArrayList<StepInfoBean>
)
