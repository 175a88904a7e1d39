/*
 * Shows a bottom-sheet wheel for picking a height in whole centimetres or a weight in tenths of a
 * kilogram. On confirm it hands the picked value, with its unit appended, to the listener. The
 * constructor sets the title, unit and tip-row visibility for the type. setupWheel then installs
 * one of the two nested adapters, positions the wheel and keeps the value field in step with later
 * scrolls. For weight, the given height sets both ends of the range. Outside touches and the back
 * key do not close the sheet.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.app.R as AppR
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.widget.wheel.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hyphenate.easeui.R

class SelectVerticalRulerDialog(
    mContext: Context,
    private val type: VerticalRulerType,
    defaultValue: String,
    height: Float,
    private val listener: VerticalRulerListener?
) : BottomSheetDialog(mContext), View.OnClickListener {
    private lateinit var adapter: WheelView.WheelAdapter
    /**
     * Text handed to the listener, always ending in "cm" or "kg"; the value built from the
     * constructor arguments is replaced in setupWheel by the item the wheel actually starts on.
     */
    private var value: String

    interface VerticalRulerListener {
        fun onSelectWeight(value: String)
    }

    enum class VerticalRulerType {
        SELECT_TYPE_WEIGHT,
        SELECT_TYPE_HEIGHT
    }

    init {
        val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.select_id_type_dialog, null)
        setContentView(view)
        value = when (type) {
            VerticalRulerType.SELECT_TYPE_HEIGHT -> "${height}cm"
            VerticalRulerType.SELECT_TYPE_WEIGHT -> "${defaultValue}kg"
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm).setOnClickListener(this)
        when (type) {
            VerticalRulerType.SELECT_TYPE_HEIGHT -> {
                findViewById<RelativeLayout>(AppR.id.tip)!!.visibility = View.GONE
                findViewById<TextView>(AppR.id.select_type_name_tv)!!.text = "身高"
                findViewById<WheelView>(AppR.id.wheel_view)!!.setUnit("cm")
                findViewById<WheelView>(AppR.id.wheel_view)!!.setSample("250")
                // Heights run from 120 to 250 cm inclusive, 131 items.
                setupWheel(height, 250f, 120f)
            }
            VerticalRulerType.SELECT_TYPE_WEIGHT -> {
                findViewById<RelativeLayout>(AppR.id.tip)!!.visibility = View.VISIBLE
                findViewById<TextView>(AppR.id.select_type_name_tv)!!.text = "体重"
                findViewById<WheelView>(AppR.id.wheel_view)!!.setUnit("kg")
                findViewById<WheelView>(AppR.id.wheel_view)!!.setSample("999.0")
                val defaultWeight = CommonUtils.parseFloatOrZero(CommonUtils.formatFloat(CommonUtils.parseFloatOrZero(defaultValue), 1))
                // Weight range spans BMI 16 to 50 for the given height in cm
                val maxWeight = CommonUtils.parseFloatOrZero(CommonUtils.formatFloat(height * height * 50f / 10000f, 1))
                // For a height of 170 cm, max is 144.5 kg and min 46.24 rounded to 46.2 kg; a
                // height of 0 makes both ends 0 and leaves a single item.
                val minWeight = CommonUtils.parseFloatOrZero(CommonUtils.formatFloat(16f * (height * height) / 10000f, 1))
                setupWheel(defaultWeight, maxWeight, minWeight)
            }
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> this.dismiss()
            R.id.confirm -> {
                this.dismiss()
                // Called for height as well as weight; the string carries its unit suffix.
                listener?.onSelectWeight(value)
            }
        }
    }

    private fun setupWheel(current: Float, max: Float, min: Float) {
        when (type) {
            VerticalRulerType.SELECT_TYPE_HEIGHT -> {
                val adapter = HeightRulerAdapter(max, min)
                this.adapter = adapter
                findViewById<WheelView>(AppR.id.wheel_view)!!.adapter = adapter
                // Clamped so an initial height outside the range lands on its nearest end; 170.0
                // gives index 50 and value "170cm", while 300 gives the last index, 130.
                val index = (current.toInt() - min.toInt()).coerceIn(0, adapter.getItemCount() - 1)
                findViewById<WheelView>(AppR.id.wheel_view)!!.currentItem = index
                value = "${adapter.getItem(index)}cm"
            }
            VerticalRulerType.SELECT_TYPE_WEIGHT -> {
                val weightAdapter = WeightRulerAdapter(max, min)
                adapter = weightAdapter
                findViewById<WheelView>(AppR.id.wheel_view)!!.adapter = adapter
                // Works in tenths: with min 46.2 and a default of 60, the index is 600 - 462 =
                // 138, and item 138 is 46.2 + 13.8.
                val index = ((current * 10).toInt() - (min * 10).toInt()).coerceIn(0, weightAdapter.getItemCount() - 1)
                findViewById<WheelView>(AppR.id.wheel_view)!!.currentItem = index
                value = "${weightAdapter.getItem(index)}kg"
            }
        }
        findViewById<WheelView>(AppR.id.wheel_view)!!.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(i1: Int) {
                value = when (type) {
                    VerticalRulerType.SELECT_TYPE_WEIGHT -> "${findViewById<WheelView>(AppR.id.wheel_view)!!.wheelRecyclerAdapter.getItemString(i1)}kg"
                    VerticalRulerType.SELECT_TYPE_HEIGHT -> "${findViewById<WheelView>(AppR.id.wheel_view)!!.wheelRecyclerAdapter.getItemString(i1)}cm"
                }
            }
        })
    }

    private class WeightRulerAdapter(private val max: Float, private val min: Float) : WheelView.WheelAdapter() {
        override fun getItem(i: Int): String {
            // Item i is min plus i tenths, formatted to one decimal place.
            return CommonUtils.formatFloat(min + (i.toFloat() / 10f), 1)
        }

        override fun getItemCount(): Int {
            // Counts tenths from min to max inclusive, so min 46.2 and max 144.5 give 1445 - 462 +
            // 1 = 984 items.
            return (max * 10).toInt() - (min * 10).toInt() + 1
        }
    }

    private class HeightRulerAdapter(private val max: Float, private val min: Float) : WheelView.WheelAdapter() {
        override fun getItem(i: Int): String {
            // Whole centimetres upward from the integer part of min, one per item.
            return (min.toInt() + i).toString()
        }

        override fun getItemCount(): Int {
            return max.toInt() - min.toInt() + 1
        }
    }
}
