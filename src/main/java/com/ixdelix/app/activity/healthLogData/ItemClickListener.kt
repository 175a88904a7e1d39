/*
 * Forwards a tap on a row to the adapter's mListener with the record and the holder's layout
 * position read at tap time, not when the row was bound.
 */
package com.ixdelix.app.activity.healthLogData

import android.view.View
import com.ixdelix.app.databinding.HealthlogItemRecyclerBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean

class ItemClickListener(private val bean: HealthLogBean, binding: HealthlogItemRecyclerBinding, private val adapter: HealthLogAdapter, bean1: HealthLogBean, private val holder: HealthLogAdapter.ViewHolder)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.mListener?.invoke(bean, holder.layoutPosition)
    }
}
