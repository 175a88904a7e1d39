/*
 * Toggles a row's record in the adapter's two comparison slots when its compare button is tapped.
 * A record held in either slot is removed. Otherwise it fills the first empty slot through
 * isCanAddCompare, checked against the other slot. With both slots full, the tap does nothing.
 */
package com.ixdelix.app.activity.healthLogData

import android.view.View
import com.ixdelix.app.databinding.HealthlogItemRecyclerBinding
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean

class CompareClickListener(binding: HealthlogItemRecyclerBinding,private val adapter: HealthLogAdapter,private val bean: HealthLogBean,holder: HealthLogAdapter.ViewHolder):View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.compareData1.get()?.second?.logId == bean.logId.orDefault()) {
            adapter.compareData1.set(null)
            // Every row is refreshed because each row's button color and enabled state depend on
            // both slots.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else if (adapter.compareData2.get()?.second?.logId == bean.logId.orDefault()) {
            adapter.compareData2.set(null)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)


        } else if (adapter.compareData1.get() == null) {
            adapter.isCanAddCompare(adapter.compareData1, adapter.compareData2, bean)

        } else if (adapter.compareData2.get() == null) {

            adapter.isCanAddCompare(adapter.compareData2,adapter.compareData1,bean)
        }
    }
}
