/*
 * Shows the selected foods in a bottom sheet list, along with a count and a total calorie figure.
 * The adapter holds the displayed list. After each delete, the count, the total and the save
 * button state are rebuilt from that list, and the new list is passed to the optional
 * selectionListener. Saving is handed to the host activity when it is a
 * CalorieAddFoodRecordActivity.
 */
package com.ixdelix.caloriemodule.weight

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieSelectFoodListAdapter
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

class SelectFoodListDialog(//选择的数据列表
    data: MutableList<CalorieDetailListBean>, private val activity: Activity,//列表选择监听
    private val selectionListener: ((MutableList<CalorieDetailListBean>) -> Unit)?
) : BottomSheetDialog(activity, R.style.bottom_dialog) {


    /**
     * Adds calories as floats and rounds the sum to the nearest whole number: 120.4 and 80.3 give
     * 200.7, shown as 201. An empty list gives 0.
     */
    private fun sumCalorie(list: MutableList<CalorieDetailListBean>): String {
        var sumDouble = 0f
        list.forEach {
            sumDouble += it.calorie
        }
        return sumDouble.roundToInt().toString()
    }

    init {
        //dialog 总视图
        val dialogView = View.inflate(activity, R.layout.calorie_select_food_list_dialog, null)
        window?.apply {
            val lp = attributes
            // Stretches the sheet to the full screen width.
            lp.width = ScreenUtils.getScreenWidth(activity)
            attributes = lp
        }
        //添加 视图
        setContentView(dialogView)

        val detailListRv = dialogView.findViewById<RecyclerView>(R.id.select_list_rv)
        val selectCountTv = dialogView.findViewById<TextView>(R.id.select_count_tv)
        val selectCalTv = dialogView.findViewById<TextView>(R.id.select_cal_tv)
        val saveFoodBtn = dialogView.findViewById<TextView>(R.id.save_food_select_btn)
        detailListRv.layoutManager = LinearLayoutManager(context)
        val adapter = CalorieSelectFoodListAdapter()
        adapter.setData(data)
        detailListRv.adapter = adapter
        adapter.setOnItemDeleteClickListener {
            selectCountTv.text = adapter.data.size.toString()
            selectCalTv.text = sumCalorie(adapter.data)
            // Saving stays disabled once the last item is deleted.
            saveFoodBtn.isEnabled = adapter.data.size > 0
            selectionListener?.invoke(adapter.data)
        }
        //初始化各个布局数据
        selectCountTv.text = adapter.data.size.toString()
        selectCalTv.text = sumCalorie(adapter.data)
        // Applies the same refresh as after a delete, once, for the initial data.
        saveFoodBtn.isEnabled = adapter.data.size > 0

        findViewById<ImageView>(R.id.top_close_tv)?.setOnClickListener {
            dismiss()
        }
        saveFoodBtn.setOnClickListener {
            // When the host is any other activity, the save button does nothing.
            if (activity is CalorieAddFoodRecordActivity) {
                activity.submitData()
            }
        }

    }

}
