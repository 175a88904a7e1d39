/*
 * Bottom-aligned dialog with a two-part wheel time picker. The title and the two starting wheel
 * values come from the constructor and default to "时长", 6 and 30. Despite their names, minValue
 * and maxValue are passed to setCurrentTime as starting values. The wheel listener records both
 * parts, confirm dismisses and then passes them to onSelected, and cancel only dismisses. Full
 * width and bottom gravity are applied in show.
 */
package com.ixdelix.app.widget

import android.app.Dialog
import android.app.Service
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.widget.wheel.WheelTimeSelectView

class SelectTimeRulerDialog(mContext: Context, private val title: String = "时长", private val minValue: Int = 6, private val maxValue: Int = 30, private val onSelected: (selectedValue: Int, selectedSubValue: Int) -> Unit) : Dialog(mContext, R.style.bottom_dialog), View.OnClickListener {

    private val contentView: View = (mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_select_time_ruler, null)

    private var selectedValue = 0

    private var selectedSubValue = 0

    init {
        setContentView(contentView)
        contentView.findViewById<View>(R.id.cancel).setOnClickListener(this)
        contentView.findViewById<View>(R.id.confirm).setOnClickListener(this)

        findViewById<TextView>(R.id.select_type_name_tv)!!.text = title

        initWheelView()

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun initWheelView() {
        // Seeds the fields to match the wheel's starting position, so confirming without scrolling
        // reports (minValue, maxValue), for example (6, 30) with the defaults.
        selectedValue = minValue
        selectedSubValue = maxValue

        findViewById<WheelTimeSelectView>(R.id.wtsv_time)!!.setCurrentTime(minValue, maxValue)
        findViewById<WheelTimeSelectView>(R.id.wtsv_time)!!.setOnTimeSelectListener { selectedHour, selectedMinute ->
            selectedValue = selectedHour
            selectedSubValue = selectedMinute
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> dismiss()
            R.id.confirm -> {
                dismiss()
                onSelected(selectedValue, selectedSubValue)
            }
        }
    }

    override fun show() {
        // On every show, the width is set to the display width and gravity to bottom before
        // super.show displays the window.
        val selectDialogWindow = window!!
        val selectLayoutParamsDialog = selectDialogWindow.attributes
        selectDialogWindow.windowManager.defaultDisplay.let {
            selectLayoutParamsDialog.width = it.width
        }
        selectLayoutParamsDialog.gravity = Gravity.BOTTOM
        selectDialogWindow.attributes = selectLayoutParamsDialog
        super.show()
    }
}
