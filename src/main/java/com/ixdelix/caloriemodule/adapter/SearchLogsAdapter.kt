/*
 * Adapts one RecyclerView to show either food search results or past search log entries, never
 * both at once. The public mType field picks the mode, and getItemViewType, getItemCount,
 * onCreateViewHolder and onBindViewHolder all read it to choose the list, the layout and the
 * holder. Callers should change modes through swapSearchData or swapLogsData, which replace the
 * list and the mode together and then redraw everything. The three search modes share one layout
 * and differ only in which OnItemClickListener callback a row tap fires; log rows expose a delete
 * tap and a row tap.
 */
package com.ixdelix.caloriemodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieSearchBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.bumptech.glide.Glide
import com.ixdelix.commonlibrary.CommonUtils
import com.dratavan.android.lib.extension.stringOrDefault
import com.dratavan.android.lib.ktx.ellipsize
import kotlin.math.roundToInt

class SearchLogsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Acts as the view type of every row and as the display mode; setting it directly does not
     * refresh the list, so the swap methods are the usual way to change it.
     */
    var mType: Int = TYPE_LOGS

    private var mLogList: List<CalorieSearchBean.FoodSearchLogsBean> = mutableListOf()
    private var mSearchList: List<CalorySearchBean.DataBean.FoodItemListBean> = mutableListOf()

    private var mItemsOnClickListener: OnItemClickListener? = null
    /**
     * Created once per adapter; its limit checks decide whether GI details appear in both row
     * kinds.
     */
    val calConfig: FoodAdvice = FoodAdvice.create()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any search mode inflates the sugar-load layout, while TYPE_LOGS and any unknown value
        // fall back to the log layout.
        return when (viewType) {
            TYPE_ADD_FOOD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.calorie_record_select_sugar_load_view, parent, false)
                SelectSugarLoadViewHolder(view)
            }
            TYPE_SEARCH -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.calorie_record_select_sugar_load_view, parent, false)
                SelectSugarLoadViewHolder(view)
            }
            TYPE_SELECT_SUGAR_LOAD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.calorie_record_select_sugar_load_view, parent, false)
                SelectSugarLoadViewHolder(view)
            }
            TYPE_LOGS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.calorie_item_food_log, parent, false)
                LogViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.calorie_item_food_log, parent, false)
                LogViewHolder(view)
            }
        }
    }

    /**
     * Binds one search result row and hands the row tap to onClick, which the caller supplies per
     * mode. The holder cast only holds while mType is a search mode, because onCreateViewHolder
     * built holders for that same mode.
     */
    private fun convertResultView(
        position: Int,
        holder: RecyclerView.ViewHolder,
        onClick: (search: CalorySearchBean.DataBean.FoodItemListBean) -> Unit
    ) {
        val search = mSearchList[position]
        val mHolder = holder as SelectSugarLoadViewHolder
        // The same placeholder drawable is shown while the icon loads and when loading fails.
        val foodOptions = RequestOptions().placeholder(R.drawable.common_icon_image_place_holder)
            .error(R.drawable.common_icon_image_place_holder)
        Glide.with(mHolder.ivCalorieFoodIcon.context)
            .load(search.iconUrl)
            .apply(foodOptions)
            .into(mHolder.ivCalorieFoodIcon)
        // The calorie value is rounded before formatting, so 52.6 becomes 53 and 52.4 becomes 52.
        mHolder.foodCalorieTv.text = CommonUtils.formatNumber(search.calorie.roundToInt(), 0)
        // A null item name leaves the text null instead of calling ellipsize.
        mHolder.foodNameTv.text = search.itemName?.let { it.ellipsize(5) }

        // The GI block is only shown when the config allows it and the food has a GI value
        mHolder.hasGiValueShowContainer.visibility = if (calConfig.isFatWithinLimit().not() || search.gi.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mHolder.giValueTv.text = search.gi
        mHolder.gl_value_tv.text = search.gl
        mHolder.foodUnitTv.text = search.unit
        mHolder.carbohydrate_tv.text = search.carbohydrate
        mHolder.fat_tv.text = search.fat
        mHolder.protein_tv.text = search.protein
        // The tap listener is set again on every bind, so a recycled view always reports the
        // result it currently shows.
        mHolder.foodMsgContainer.setOnClickListener {
            onClick(search)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is captured in the click lambdas; this holds because every data change here
        // triggers a full rebind.
        when (mType) {
            TYPE_ADD_FOOD -> convertResultView(position, holder) {
                mItemsOnClickListener?.onAddClick(it, position)
            }
            TYPE_SEARCH -> convertResultView(position, holder) {
                mItemsOnClickListener?.onDetailClick(it)
            }
            TYPE_SELECT_SUGAR_LOAD -> convertResultView(position, holder) {
                mItemsOnClickListener?.onSelectSugarLoadClick(it, position)
            }
            TYPE_LOGS -> {
                val log = mLogList[position]
                val mHolder = holder as LogViewHolder

                mHolder.run {
                    // For calorie 52.6, unit "g" and GI "55", with the GL check passing, this
                    // reads "53千卡/100g   GI 55"; the GI suffix is dropped when the check fails or
                    // stringOrDefault returns an empty string.
                    foodNameTv.text = log.foodName
                    foodUnitTv.text = "${CommonUtils.formatNumber(log.calorie.roundToInt(), 0)}千卡/100${log.unit}${if (calConfig.isGlWithinLimit() && (stringOrDefault(log.gi).isNotEmpty())) {
                        "   GI ${log.gi}"
                    } else {
                        ""
                    }}"
                    delLogIv.setOnClickListener {
                        mItemsOnClickListener?.onDelClick(log, position)
                    }
                    logContainerRl.setOnClickListener {
                        mItemsOnClickListener?.onClick(log)
                    }
                }
            }

        }


    }

    override fun getItemCount(): Int {
        // Counts only the list that belongs to the current mode; the other list keeps its contents
        // but is not shown.
        return when (mType) {
            TYPE_ADD_FOOD -> mSearchList.size
            TYPE_SEARCH -> mSearchList.size
            TYPE_SELECT_SUGAR_LOAD -> mSearchList.size
            TYPE_LOGS -> mLogList.size
            else -> mLogList.size
        }
    }

    /**
     * Every position reports the same type, so all rows in the list share one holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return mType
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up at
     * the next redraw.
     */
    fun swapSearchData(
        mNewDataSet: MutableList<CalorySearchBean.DataBean.FoodItemListBean>,
        mType: Int
    ) {
        mSearchList = mNewDataSet
        this.mType = mType
        notifyDataSetChanged()
    }

    fun swapLogsData(mNewDataSet: MutableList<CalorieSearchBean.FoodSearchLogsBean>, mType: Int) {
        mLogList = mNewDataSet
        this.mType = mType
        notifyDataSetChanged()
    }

    /**
     * Empties only the log list and leaves mType unchanged, so a search view stays as it is.
     */
    fun clearLogs() {
        mLogList = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Builds a new list without the first element equal to bean; if nothing matches, the list
     * stays the same but is still redrawn.
     */
    fun removeItem(bean: CalorieSearchBean.FoodSearchLogsBean) {
        mLogList = mLogList - bean
        notifyDataSetChanged()
    }


    /**
     * Until a listener is set, every tap is ignored through the safe calls in onBindViewHolder.
     */
    fun setItemsOnClickListener(onClickListener: OnItemClickListener) {
        mItemsOnClickListener = onClickListener
    }

    /**
     * TYPE_SEARCH rows call onDetailClick, TYPE_ADD_FOOD rows call onAddClick and
     * TYPE_SELECT_SUGAR_LOAD rows call onSelectSugarLoadClick. Log rows call onDelClick from the
     * delete icon and onClick from the row.
     */
    interface OnItemClickListener {
        fun onDetailClick(bean: CalorySearchBean.DataBean.FoodItemListBean)
        fun onAddClick(bean: CalorySearchBean.DataBean.FoodItemListBean, pos: Int)
        fun onSelectSugarLoadClick(bean: CalorySearchBean.DataBean.FoodItemListBean, pos: Int)
        fun onDelClick(bean: CalorieSearchBean.FoodSearchLogsBean, pos: Int)
        fun onClick(bean: CalorieSearchBean.FoodSearchLogsBean)
    }

    /**
     * These values serve as both the mode in mType and the RecyclerView view type.
     */
    companion object {
        const val TYPE_SEARCH = 1
        const val TYPE_LOGS = 2
        const val TYPE_ADD_FOOD = 3
        const val TYPE_SELECT_SUGAR_LOAD = 4
    }

    class AddFoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCalorieFoodIcon: ImageView = view.findViewById(R.id.iv_calorie_food_icon)
        val llAddCommonFood: View = view.findViewById(R.id.ll_add_common_food)
        val foodUnitTv: TextView = view.findViewById(R.id.tv_calorie_food_calorie_unit)
        val foodNameTv: TextView = view.findViewById(R.id.tv_calorie_food_name)
        val foodCalorieTv: TextView = view.findViewById(R.id.tv_calorie_food_calorie)
        val giValueTv: TextView = view.findViewById(R.id.gi_value_tv)
        val hasGiValueShowContainer: LinearLayout =
            view.findViewById(R.id.has_gi_value_show_container)
    }

    /**
     * Holds the views of the sugar-load layout that is used for all three search modes.
     */
    class SelectSugarLoadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCalorieFoodIcon: ImageView = view.findViewById(R.id.iv_calorie_food_icon)
        val foodUnitTv: TextView = view.findViewById(R.id.tv_calorie_food_calorie_unit)
        val foodNameTv: TextView = view.findViewById(R.id.tv_calorie_food_name)
        val carbohydrate_tv: TextView = view.findViewById(R.id.carbohydrate_tv)
        val fat_tv: TextView = view.findViewById(R.id.fat_tv)
        val protein_tv: TextView = view.findViewById(R.id.protein_tv)
        val foodCalorieTv: TextView = view.findViewById(R.id.calories_tv)
        val giValueTv: TextView = view.findViewById(R.id.gi_value_tv)
        val gl_value_tv: TextView = view.findViewById(R.id.gl_value_tv)
        val hasGiValueShowContainer: LinearLayout =
            view.findViewById(R.id.has_gi_value_show_container)
        val foodMsgContainer: LinearLayout = view.findViewById(R.id.food_msg_container)
    }

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val foodPicIv: ImageView = view.findViewById(R.id.food_pic_iv)
        val foodQuantityTv: TextView = view.findViewById(R.id.food_quantity_tv)
        val foodWeightTv: TextView = view.findViewById(R.id.food_weight_tv)
        val foodNameTv: TextView = view.findViewById(R.id.food_name_tv)
        var container: View = view.findViewById(R.id.ll_container)
    }


    /**
     * Holds the delete icon, the tappable row and the two text lines of a log entry.
     */
    class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val delLogIv: ImageView = view.findViewById(R.id.del_log_iv)
        val logContainerRl: RelativeLayout = view.findViewById(R.id.log_container_rl)
        val foodUnitTv: TextView = view.findViewById(R.id.food_unit_tv)
        val foodNameTv: TextView = view.findViewById(R.id.food_name_tv)
    }
}
