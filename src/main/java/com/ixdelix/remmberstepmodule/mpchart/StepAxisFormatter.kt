/*
 * Turns an MPAndroidChart x-axis value into a label for a step chart by treating the value as an
 * index into the list of day, week or month entries. Mode 0 labels days as MM/dd, mode 1 labels
 * weeks by their start date, and mode 2 labels months. The last list entry gets the current-period
 * label instead of a date.
 */
package com.ixdelix.remmberstepmodule.mpchart

import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.bean.step.StepDayInfoBean
import com.ixdelix.dataserviceslibrary.bean.step.StepInfoBean
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Any mode other than 0, 1 or 2 produces an empty label.
 */
class StepAxisFormatter (private val mList : List<StepDayInfoBean>, private val mode: Int): IAxisValueFormatter {
    override fun getFormattedValue(f: Float, axis: AxisBase): String {
        // The float is truncated toward zero, so an axis value of 2.7 reads entry 2.
        var index = f.toInt()
        var ret = ""
        when (this.mode) {
            // 按天
            0 -> {
                var dayInfo = mList.getOrNull(index)
                dayInfo.let {
                    // With 7 entries, index 6 is the newest one and is shown as today.
                    if(mList.size - 1 == index){
                        ret = "今天"
                    }else {
                         ret = DateFormatUtils.convertDateFormat("","yyyyMMdd","MM/dd",dayInfo?.dateCode)
                    }
                }
            }
            // 按周
            1 -> {
                // Weekly and monthly modes need the list items to be StepInfoBean, because a
                // non-null item of another class makes this cast throw ClassCastException.
                var dayInfo = mList.getOrNull(index) as StepInfoBean?
                var startDay = dayInfo?.date_from
                if(mList.size - 1 == index){
                    ret = "本周"
                }else {
                    ret = DateFormatUtils.convertDateFormat("","yyyyMMdd","MM/dd",startDay)
                }
            }
            // 按月
            2 -> {
                var dayInfo = mList.getOrNull(index) as StepInfoBean?
                var startDay = dayInfo?.date_from
                if(mList.size - 1 == index){
                    ret = "本月"
                }else {
                    // Only the month of the yyyyMMdd start code is kept, followed by 月.
                    ret = DateFormatUtils.convertDateFormat("","yyyyMMdd","MM月",startDay)
                }

            }
        }
        return ret
    }

    companion object
}
