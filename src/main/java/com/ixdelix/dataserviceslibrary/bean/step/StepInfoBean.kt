/*
 * Holds a week or month date range with total and average steps, passing "0" to all four inherited
 * per-day fields.
 */
package com.ixdelix.dataserviceslibrary.bean.step

data class StepInfoBean(
    /**
     * 开始日期（周/月）
     */
    var date_from: String,
    /**
     * 结束日期（周/月）
     */
    var date_end: String,
    /**
     * 总步数(周/月)
     */
    var sumStepNumber: String,
    /**
     * 平均步数(周/月)
     */
    var avgStepNumber: String
) : StepDayInfoBean("0", "0", "0", "0")
