/*
 * Binds calorie record rows into a push-to-load list and supports a selection mode for deleting
 * rows. Each row shows the intake, coloured against the advised lower and upper bounds, along with
 * the advised range and the date. Selection is kept as a list of record dates. Checkbox taps,
 * selectAll and cancelAllSelect update that list and report its size through
 * onSelectCountListener, so that listener must be set before any of them run. notifyManageState
 * switches the checkbox on or off and rebinds every row, and delete taps are passed to the caller
 * through mDeleteListener.
 */
package com.ixdelix.caloriemodule.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.caloriemodule.calc.StepCalorieCalculator
import com.ixdelix.caloriemodule.view.fragment.CalorieRecordFragment
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.swipemenulibrary.SwipeMenuLayout
import com.ixdelix.commonlibrary.CommonUtils
import kotlin.math.roundToInt

class CalorieRecordAdapter(recyclerView: RecyclerView, var context: Context)
    : PushToLoadAdapter<CalorieRecordListBean.MasterListBean, CalorieRecordAdapter.CalorieRecordViewHolder>(recyclerView) {

    /**
     * Selection is keyed by record date, not by position, so it survives rebinding and reordering.
     * Records that share a date also share one selection state.
     */
    private val mSelectList = ArrayList<String>()
    private var isShowDelete: Boolean = false
    var mUserId: String = ""

    /**
     * The getter returns mSelectList itself, so a caller sees later changes to the selection.
     */
    public val selectId: List<String>
        get() = mSelectList

    private var onItemLongClick: ((String) -> Unit)? = null
    /**
     * This is lateinit, so selecting anything before setOnSelectCountListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSelectCountListener: (count: Int) -> Unit

    fun setOnItemLongClickListener(onItemClick: (String) -> Unit) {
        onItemLongClick = onItemClick
    }

    fun setOnSelectCountListener(OnSelectCountListener: (count: Int) -> Unit) {
        this.onSelectCountListener = OnSelectCountListener
    }

    override fun onCreateCommonViewHolder(group: ViewGroup?, i: Int): CalorieRecordViewHolder {
        val view = LayoutInflater.from(group?.context).inflate(R.layout.calorie_record_recycler_item, group, false)
        return CalorieRecordViewHolder(view)
    }

    fun deleteCalorieRecord(data: CalorieRecordListBean.MasterListBean) {
        notifyDataRemoved(mDatas.indexOf(data))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindCommonViewHolder(holder: CalorieRecordViewHolder?, position: Int) {
        if (isShowDelete) {
            holder?.iv_calorie_record_delete?.visibility = VISIBLE
        } else {
            holder?.iv_calorie_record_delete?.visibility = GONE
        }
        val record = mDatas[position]
        StepCalorieCalculator.stepsToCalories(record.stepNum)
        val date = record.date
        val calorieIntake = record.calorieIntake

        // The upper bound is checked first. Example: with a lower bound of 1500 and an upper bound
        // of 2000, an intake of 2000 shows the high colour, 1500 shows the low colour, and 1700
        // shows the primary colour.
        if (calorieIntake >= record.adviceUpperCal) {
            holder?.tv_calorieIntake?.setTextColor(getColor(context, R.color.b_color_calorie_high))
        } else if (calorieIntake <= record.adviceLowerCalorie) {
            holder?.tv_calorieIntake?.setTextColor(getColor(context, R.color.b_color_calorie_low))
        } else {
            holder?.tv_calorieIntake?.setTextColor(getColor(context, R.color.b_color_primary))
        }

        // A row counts as the current user's only when mUserId was set through setUserId and
        // matches the stored user id. For any other row, both swipe directions are turned off, so
        // the delete menu cannot be revealed.
        val isMine = (mUserId.isNotEmpty() && UserConfigProvider.getInstance().getUserId() == mUserId)
        if (!isMine) {
            holder?.del_container?.setCanRightSwipe(false)
            holder?.del_container?.setCanLeftSwipe(false)
        }

        // roundToInt rounds half away from zero, so 1499.5 is shown as 1500; a NaN intake would
        // throw here.
        holder?.tv_calorieIntake?.text = calorieIntake.roundToInt().toString()
        // Shows the advised range as "lower-upper", with each bound rounded before it is
        // formatted.
        holder?.tv_consumeCalorie?.text =
                CommonUtils.formatNumber(record.adviceLowerCalorie.roundToInt(), 0) +
                        "-" +
                        CommonUtils.formatNumber(record.adviceUpperCal.roundToInt(), 0)

        holder?.tv_calorie_record_time?.text = date

        holder?.iv_calorie_record_delete?.setOnClickListener {
            mDeleteListener?.invoke(record, position)
        }

        // While the checkboxes are showing, row taps are ignored so that selecting rows does not
        // open a record.
        holder?.ll_calorie_record_item_root?.setOnClickListener {
            if (!isShowDelete) {
                mItemClickListener?.invoke(record)
            }
        }

        // Toggles this record's date in the selection and then reports the new count.
        holder?.iv_calorie_record_delete?.setOnClickListener {
            if (mSelectList.contains(record.date)) {
                mSelectList.remove(record.date)
            } else {
                mSelectList.add(record.date)
            }
            onSelectCountListener.invoke(mSelectList.size)
        }

        // Checked state is restored from mSelectList on every bind, because recycled holders keep
        // the state of whatever row they showed before.
        holder?.iv_calorie_record_delete?.isChecked = mSelectList.contains(record.date)

        // The swipe-menu delete reports the record together with the position it was bound at.
        holder?.calorie_delete_tv?.setOnClickListener {
            mDeleteListener?.invoke(record, position)
        }
    }

    private var mItemClickListener: ((bean: CalorieRecordListBean.MasterListBean) -> Unit)? = null

    fun setItemClickListener(listener: (bean: CalorieRecordListBean.MasterListBean) -> Unit) {
        mItemClickListener = listener
    }

    private var mDeleteListener: ((bean: CalorieRecordListBean.MasterListBean, index: Int) -> Unit)? = null

    fun setRecordDeleteClickListener(listener: (bean: CalorieRecordListBean.MasterListBean, index: Int) -> Unit) {
        mDeleteListener = listener
    }

    /**
     * MANAGE hides the checkboxes and DELETE shows them; any other state leaves the adapter
     * unchanged.
     */
    fun notifyManageState(calorieRecordManageState: CalorieRecordFragment.ManageState) {
        when (calorieRecordManageState) {
            CalorieRecordFragment.ManageState.MANAGE -> hideDelete()
            CalorieRecordFragment.ManageState.DELETE -> showDelete()
            else -> {
            }
        }
    }

    private fun hideDelete() {
        isShowDelete = false
        notifyDataSetChanged()
    }

    /**
     * Adds only dates that are not already present, so calling this twice adds no duplicates. It
     * then reports the count and rebinds every row so each checkbox reflects the change.
     */
    fun selectAll() {
        mDatas.forEach {
            if (!mSelectList.contains(it.date)) {
                mSelectList.add(it.date)
            }
        }
        onSelectCountListener.invoke(mSelectList.size)
        notifyDataSetChanged()
    }

    fun cancelAllSelect() {
        mSelectList.clear()
        onSelectCountListener.invoke(mSelectList.size)
        notifyDataSetChanged()
    }

    /**
     * Compares sizes only: with 5 records and 5 selected dates it returns true.
     */
    fun checkIsSelectAll(): Boolean {
        return mDatas.size == mSelectList.size
    }

    private fun showDelete() {
        isShowDelete = true
        notifyDataSetChanged()
    }

    //删除本地的
    fun removeItem(position: Int) {
        // Positions beyond the end are ignored, but every row is still rebound. The selection list
        // is left untouched.
        if (mDatas.size > position) {
            mDatas.removeAt(position)
        }
        notifyDataSetChanged()
    }

    fun setUserId(id: String) {
        this.mUserId = id
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    class CalorieRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_calorie_record_delete: CheckBox = itemView.findViewById(R.id.iv_delete)
        val tv_calorieIntake: TextView = itemView.findViewById(R.id.tv_calorieIntake)
        val tv_consumeCalorie: TextView = itemView.findViewById(R.id.tv_consumeCalorie)
        val tv_calorie_record_time: TextView = itemView.findViewById(R.id.tv_calorie_record_time)
        val ll_calorie_record_item_root: View = itemView.findViewById(R.id.ll_calorie_record_item_root)
        val calorie_delete_tv: TextView = itemView.findViewById(R.id.calorie_delete_tv)
        val del_container: SwipeMenuLayout = itemView.findViewById(R.id.del_container)
    }

    fun getDataSize(): Int {
        return mDatas.size;
    }
}
