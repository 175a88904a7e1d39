/*
 * Shows calorie records as rows. Each row shows intake rounded to a whole number, calories burned
 * worked out from the step count, and the record date. notifyManageState switches a delete mode on
 * or off. In that mode each row shows a CheckBox, and tapping it adds the row's date to
 * mSelectList or removes it. Row taps and long presses are ignored in that mode. Every change to
 * the selection is reported through onSelectCountListener, so that listener must be set first.
 */
package com.ixdelix.caloriemodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.caloriemodule.calc.StepCalorieCalculator
import com.ixdelix.caloriemodule.view.fragment.CalorieRecordFragment
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter

import kotlin.math.roundToInt

class CalorieDetailAdapter @JvmOverloads constructor(
    recyclerView: RecyclerView,
    val calorieDetailGroupBean: CalorieDetailGroupBean
) : PushToLoadAdapter<CalorieRecordListBean.MasterListBean, CalorieDetailAdapter.CalorieRecordViewHolder>(
    recyclerView
) {

    /**
     * Selected records are tracked by date string, not by object, so rows with the same date share
     * one selection entry.
     */
    private val mSelectList = mutableListOf<String>()
    /**
     * When true, rows show their CheckBox and the root click and long-click handlers do nothing.
     */
    private var isShowDelete: Boolean = false

    //记录删除点击
    private var mDeleteListener: ((data: CalorieRecordListBean.MasterListBean) -> Unit)? = null
    //记录点击
    private var mItemClickListener: ((data: CalorieRecordListBean.MasterListBean) -> Unit)? = null
    //记录点击长按
    private var onItemLongClick: ((data: String) -> Unit)? = null
    //已标记项数
    private lateinit var onSelectCountListener: (Int) -> Unit
    //管理模式
    fun notifyManageState(calorieRecordManageState: CalorieRecordFragment.ManageState) {
        // MANAGE hides the checkboxes and DELETE shows them; any other state leaves visibility
        // unchanged.
        when (calorieRecordManageState) {
            CalorieRecordFragment.ManageState.MANAGE -> hideDelete()
            CalorieRecordFragment.ManageState.DELETE -> showDelete()
            else -> {
            }
        }
    }
    //获取选中的记录ID
    fun getSelectId(): List<String> {
        // Returns the adapter's own mutable list, so later selection changes show up through the
        // reference already returned.
        return mSelectList
    }
    //获取记录条数
    fun getDataSize(): Int {
        return mDatas.size
    }
    //删除记录
    fun deleteCalorieRecord(data: CalorieRecordListBean.MasterListBean) {
        // The row position is found by equality in mDatas.
        notifyDataRemoved(mDatas.indexOf(data))
    }
    //检查是否是全选状态
    fun checkIsSelectAll(): Boolean {
        // Compares counts only: 3 rows and 3 selected dates gives true, and empty data with an
        // empty selection also gives true.
        return mDatas.size == mSelectList.size
    }
    //取消全选
    fun cancelAllSelect() {
        mSelectList.clear()
        this.onSelectCountListener(mSelectList.size)
        notifyDataSetChanged()
    }
    //全选
    fun selectAll() {
        mDatas.forEach {
            // The contains check stops duplicates; with 2 of 5 dates already selected, 3 are added
            // and 5 is reported.
            if (!mSelectList.contains(it.date)) {
                mSelectList.add(it.date)
            }
        }
        this.onSelectCountListener(mSelectList.size)
        notifyDataSetChanged()
    }
    //隐藏删除
    private fun hideDelete() {
        this.isShowDelete = false
        this.notifyDataSetChanged()
    }
    //显示删除
    private fun showDelete() {
        this.isShowDelete = true
        this.notifyDataSetChanged()
    }

    fun setRecordDeleteClickListener(listener: ((data: CalorieRecordListBean.MasterListBean) -> Unit)) {
        this.mDeleteListener = listener
    }

    fun setItemClickListener(listener: ((data: CalorieRecordListBean.MasterListBean) -> Unit)) {
        this.mItemClickListener = listener
    }

    fun setOnItemLongClickListener(onItemClick: (String) -> Unit) {
        this.onItemLongClick = onItemClick
    }

    fun setOnSelectCountListener(onSelectCountListener: (Int) -> Unit) {
        this.onSelectCountListener = onSelectCountListener
    }

    override fun onBindCommonViewHolder(stripeViewHolder: CalorieRecordViewHolder?, i: Int) {
        // Visibility is set on every bind because recycled holders keep whatever the previous row
        // left.
        if (this.isShowDelete) {
            stripeViewHolder?.iv_calorie_record_delete?.visibility = View.VISIBLE
        } else {
            stripeViewHolder?.iv_calorie_record_delete?.visibility = View.GONE
        }

        val item = mDatas[i]
        val consumeCalorie =
            StepCalorieCalculator.stepsToCalories(item.stepNum).toInt() // 消耗的热量
        val date: String = item.date // 消耗热量的时间
        stripeViewHolder?.tv_calorieIntake?.text = item.calorieIntake.roundToInt().toString()
        stripeViewHolder?.tv_consumeCalorie?.text = consumeCalorie.toString()

        stripeViewHolder?.tv_calorie_record_time?.text = date

        stripeViewHolder?.ll_calorie_record_item_root?.setOnClickListener {
            if (!this.isShowDelete) {
                this@CalorieDetailAdapter.mItemClickListener?.invoke(item)
            }
        }


        // Tapping toggles this date and reports the new count without rebinding; the CheckBox's
        // own checked state shows the change.
        stripeViewHolder?.iv_calorie_record_delete?.setOnClickListener {
            if (this.mSelectList.contains(item.date)) {
                this.mSelectList.remove(item.date)
            } else {
                this.mSelectList.add(item.date)
            }

            this.onSelectCountListener(this.mSelectList.size)
        }

        // Sets the checked state from the selection so a recycled holder does not carry over
        // another row's tick.
        stripeViewHolder?.iv_calorie_record_delete?.isChecked = mSelectList.contains(item.date)

        stripeViewHolder?.ll_calorie_record_item_root?.setOnLongClickListener {
            if (!this.isShowDelete) {
                onItemLongClick?.invoke(item.date)
            }
            // Returning false leaves the long press unconsumed.
            return@setOnLongClickListener false
        }
    }


    override fun onCreateCommonViewHolder(group: ViewGroup?, i: Int): CalorieRecordViewHolder {
        val viewStriper =
            LayoutInflater.from(group?.context).inflate(
                R.layout.calorie_record_detail_rv_item,
                group, false
            )

        return CalorieRecordViewHolder(viewStriper)
    }

    /**
     * Looks up the row views once per holder so binding does not search the view tree again.
     */
    class CalorieRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_calorie_record_delete: CheckBox = view.findViewById(R.id.iv_delete)
        val tv_calorieIntake: TextView = view.findViewById(R.id.tv_calorieIntake)
        val tv_consumeCalorie: TextView = view.findViewById(R.id.tv_consumeCalorie)
        val tv_calorie_record_time: TextView = view.findViewById(R.id.tv_calorie_record_time)
        val ll_calorie_record_item_root: View = view.findViewById(R.id.ll_calorie_record_item_root)
    }
}
