/*
 * Shows a bottom sheet with one wheel over a caller-supplied list of strings and reports the
 * chosen string when the user confirms. The constructor inflates the layout, wires both buttons
 * and clamps the starting index. It then records that item as the current choice and builds the
 * wheel, whose listener overwrites the choice on each scroll. Touching outside or pressing back
 * does not close the sheet, so only the two buttons close it.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.app.R as AppR
import com.ixdelix.commonlibrary.widget.wheel.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hyphenate.easeui.R

class SelectTimeSlotRulerDialog(
    mContext: Context, title: String, index: Int,
    private val items: List<String>,
    private val onSelected: ((selected: String) -> Unit)
) : BottomSheetDialog(mContext), View.OnClickListener {
    private lateinit var adapter: WheelView.WheelAdapter
    /**
     * Starting position; an out-of-range value falls back to 0, so index 7 with 3 items starts on
     * the first item.
     */
    private var selectedIndex = index
    private var selectedItem: String

    init {
        val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.select_id_type_dialog, null)
        setContentView(view)
        view.findViewById<View>(R.id.cancel).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm).setOnClickListener(this)

        findViewById<RelativeLayout>(AppR.id.tip)!!.visibility = View.GONE
        findViewById<TextView>(AppR.id.select_type_name_tv)!!.text = title
        findViewById<WheelView>(AppR.id.wheel_view)!!.setUnit("")
        findViewById<WheelView>(AppR.id.wheel_view)!!.setSample("哈哈哈哈")
        if (selectedIndex < 0 || selectedIndex >= items.size) {
            selectedIndex = 0
        }
        // The items list must not be empty, since index 0 is read even after clamping.
        selectedItem = items[selectedIndex]
        initWheel()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> this.dismiss()
            R.id.confirm -> {
                // Dismisses before calling back, while cancel closes without calling back at all.
                this.dismiss()
                onSelected(selectedItem)
            }
        }
    }

    private fun initWheel() {
        adapter = object : WheelView.WheelAdapter() {
            override fun getItem(i: Int): String {
                return items[i]
            }

            override fun getItemCount(): Int {
                return items.size
            }
        }
        findViewById<WheelView>(AppR.id.wheel_view)!!.adapter = adapter
        findViewById<WheelView>(AppR.id.wheel_view)!!.currentItem = selectedIndex
        findViewById<WheelView>(AppR.id.wheel_view)!!.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(i: Int) {
                selectedItem = findViewById<WheelView>(AppR.id.wheel_view)!!.wheelRecyclerAdapter.getItemString(i)
            }
        })
    }

}
