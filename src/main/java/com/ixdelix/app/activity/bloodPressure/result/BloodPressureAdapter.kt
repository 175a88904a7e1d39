/*
 * Binds each BloodPressureDataBean of the list it was given to an item_blood_pressure row through
 * data binding. Each row's binding gets both the bean and this adapter. canRightSwipe decides
 * whether the row's swipe menu opens. A tap on root_layout hands the bean to the container
 * listener. A tap on tv_delete closes the menu and passes the record id and the row's current
 * position to the delete listener. removeItem drops a single row with a single-item notification,
 * while clearData and addAllData redraw everything.
 */
package com.ixdelix.app.activity.bloodPressure.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemBloodPressureBinding
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean

/**
 * 血压记录列表：每条记录一个 item_blood_pressure，点记录或删除时回调
 */
class BloodPressureAdapter(val dataList: MutableList<BloodPressureDataBean>) :
        RecyclerView.Adapter<BloodPressureAdapter.BloodPressureHolder>() {

    /**
     * Applied to each row when it is bound, so a change only reaches rows bound afterwards unless
     * the data is redrawn.
     */
    private var canRightSwipe = true
    private var containerClickListener: ((BloodPressureDataBean) -> Unit)? = null
    /**
     * Receives the record id and the row's adapter position.
     */
    private var delListener: ((Int, Int) -> Unit)? = null

    fun setCanRightSwipe(canRightSwipe: Boolean) {
        this.canRightSwipe = canRightSwipe
    }

    fun setOnContainerClickListener(listener: (BloodPressureDataBean) -> Unit) {
        containerClickListener = listener
    }

    fun setOnDelListener(listener: (Int, Int) -> Unit) {
        delListener = listener
    }

    /**
     * The adapter itself is set into each row's binding, so this level colour from MealTimeHelper
     * is reachable from there.
     */
    fun getBloodColor(level: Int): Int = MealTimeHelper.getLevelColor(level)

    fun clearData() {
        // dataList is the list passed to the constructor, so clearing it also empties the caller's
        // list.
        dataList.clear()
        notifyDataSetChanged()
    }

    fun addAllData(list: List<BloodPressureDataBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(index: Int) {
        // Out-of-range indexes, such as -1 (NO_POSITION) for a row not currently laid out, are
        // ignored.
        if (index !in dataList.indices) return
        dataList.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BloodPressureHolder =
            BloodPressureHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_blood_pressure, parent, false))

    override fun onBindViewHolder(holder: BloodPressureHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.adapter = this
        holder.binding.bloodPressureData = bean
        holder.binding.executePendingBindings()
        holder.binding.swipeMenuLayout.setCanLeftSwipe(canRightSwipe)
        // The safe call skips rows whose layout lacks the view. The tap uses the bean captured at
        // bind time.
        holder.binding.root.findViewById<android.view.View>(R.id.root_layout)?.setOnClickListener { containerClickListener?.invoke(bean) }
        holder.binding.root.findViewById<android.view.View>(R.id.tv_delete)?.setOnClickListener {
            holder.binding.swipeMenuLayout.closeMenu()
            // adapterPosition is read at tap time, so it reflects removals made since this bind.
            delListener?.invoke(bean.id, holder.adapterPosition)
        }
    }

    class BloodPressureHolder(val binding: ItemBloodPressureBinding) : RecyclerView.ViewHolder(binding.root)
}
