/*
 * A horizontal row of two equal-width wheels, hours 00–23 and minutes 00–59, where each item's
 * index equals the value it shows. Whenever either wheel settles, the single shared listener
 * receives both wheels' current indices. A change of minute therefore still reports the current
 * hour along with it.
 */
package com.ixdelix.commonlibrary.widget.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 时、分两列滚轮（0~23 时，0~59 分）；任一列停下时回调当前的时与分
 */
class WheelTimeSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val hourWheel = WheelView(context)
    private val minuteWheel = WheelView(context)
    private var listener: ((hour: Int, minute: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addWheel(hourWheel, 24, "时")
        addWheel(minuteWheel, 60, "分")
    }

    private fun addWheel(wheel: WheelView, count: Int, unit: String) {
        wheel.adapter = object : WheelView.Adapter() {
            // The text is zero-padded, so index 7 shows "07", and the sample "00" gives the wheel
            // the same two-digit width for measuring.
            override fun getItem(index: Int) = String.format("%02d", index)
            override fun getItemCount() = count
        }
        wheel.setUnit(unit)
        wheel.setSample("00")
        wheel.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                listener?.invoke(hourWheel.currentItem, minuteWheel.currentItem)
            }
        })
        addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setCurrentTime(hour: Int, minute: Int) {
        // WheelView clamps out-of-range values, so hour 30 becomes 23. Setting the time this way
        // does not call the listener.
        hourWheel.currentItem = hour
        minuteWheel.currentItem = minute
    }

    fun setOnTimeSelectListener(listener: ((hour: Int, minute: Int) -> Unit)?) {
        this.listener = listener
    }
}
