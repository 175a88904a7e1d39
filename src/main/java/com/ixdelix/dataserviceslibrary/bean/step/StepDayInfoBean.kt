/*
 * Holds one day's step count, distance and calories as strings; StepInfoBean extends it.
 */
package com.ixdelix.dataserviceslibrary.bean.step

open class StepDayInfoBean(
    /**
     * 步数(天)
     */
    var stepNumber: String,
    var dateCode: String?,
    /**
     * 里程(天)
     */
    var km: String,
    /**
     * 消耗(天)
     */
    var cal: String
)
