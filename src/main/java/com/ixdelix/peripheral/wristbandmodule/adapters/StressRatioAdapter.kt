/*
 * Binds each stress Data record to one list row: convert writes the start~end time span, the
 * minutes with a 分 suffix and the stress coefficient into the three TextViews that
 * StressRatioViewHolder finds once when the row view is created.
 */
package com.ixdelix.peripheral.wristbandmodule.adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.ixdelix.dataserviceslibrary.bean.band.Data
import com.ixdelix.peripheral.wristbandmodule.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StressRatioAdapter : BaseQuickAdapter<Data, StressRatioAdapter.StressRatioViewHolder>(R.layout.stress_explain_content_list) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: StressRatioViewHolder, item: Data) {


        helper.timeView.text = "${item.start_time}~${item.end_time}"
        helper.durationView.text = "${item.minutes}分"
        helper.ratioView.text = item.stress_coefficient.toString()
    }


    /**
     * Looking the views up in the constructor means a recycled row only has its text reset in
     * convert.
     */
    class StressRatioViewHolder(view: View) : BaseViewHolder(view) {

        val timeView = view.findViewById<TextView>(R.id.tv_time)

        val durationView = view.findViewById<TextView>(R.id.tv_duration)

        val ratioView = view.findViewById<TextView>(R.id.tv_ratio)
    }
}
