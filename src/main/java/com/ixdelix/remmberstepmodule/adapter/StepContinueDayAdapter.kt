/*
 * Fills one step_item_continue_day row per StepDayInfoBean with the step count, kilometres,
 * calories and a reformatted date.
 */
package com.ixdelix.remmberstepmodule.adapter

import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.bean.step.StepDayInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdelix.remmberstepmodule.R

class StepContinueDayAdapter :
    BaseQuickAdapter<StepDayInfoBean, BaseViewHolder>(R.layout.step_item_continue_day, null) {
    override fun convert(helper: BaseViewHolder, item: StepDayInfoBean) {
        // dateCode is read as yyyyMMdd and shown as yy/MM/dd, so the two-digit year, month and day
        // are joined by slashes.
        helper!!.setText(R.id.tv_step, item!!.stepNumber)
            .setText(R.id.tv_kilometer, item!!.km)
            .setText(R.id.tv_consuming_kcal, item!!.cal)
            .setText(R.id.timepicker,
                DateFormatUtils.convertDateFormat("",
                    "yyyyMMdd",
                    "yy/MM/dd", item!!.dateCode))
    }
}
