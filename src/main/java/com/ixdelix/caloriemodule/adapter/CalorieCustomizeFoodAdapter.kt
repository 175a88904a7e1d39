/*
 * Binds custom food entries to rows of a paging RecyclerView list and forwards row taps to
 * callbacks set by the host. PushToLoadAdapter holds the data in mDatas and drives the create and
 * bind methods below. Each bind fills the name, icon, calorie, unit, amount and GI fields, then
 * wires three click targets to the add, item and delete callbacks. Callbacks start as null, so a
 * tap does nothing until one is set.
 */
package com.ixdelix.caloriemodule.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CustomFoodListBean
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.bumptech.glide.Glide
import kotlin.math.roundToInt

class CalorieCustomizeFoodAdapter(recyclerView: RecyclerView) : PushToLoadAdapter<CustomFoodListBean.FoodCustomListBean, CalorieCustomizeFoodAdapter.CalorieRecordAddViewHolder>(recyclerView) {

    /**
     * Each callback receives the bound item, and calling its setter again replaces the earlier
     * one.
     */
    private var mAddListener: ((CustomFoodListBean.FoodCustomListBean)->Unit)? = null
    private var mDelListener: ((CustomFoodListBean.FoodCustomListBean)->Unit)? = null
    private var mItemListener: ((CustomFoodListBean.FoodCustomListBean)->Unit)? = null

    /**
     * Shared Glide options: the placeholder drawable shows while the image loads and stays if
     * loading fails.
     */
    val requestOptions = RequestOptions()
        .placeholder(R.drawable.common_icon_image_place_holder)
        .error(R.drawable.common_icon_image_place_holder)

    fun setOnAddClickListener(listener: (CustomFoodListBean.FoodCustomListBean)->Unit) {
        mAddListener = listener
    }

    fun setOnDelListener(listener: (CustomFoodListBean.FoodCustomListBean)->Unit) {
        mDelListener = listener
    }

    fun setOnItemClickListener(listener: (CustomFoodListBean.FoodCustomListBean)->Unit) {
        mItemListener = listener
    }

    @SuppressLint("")
    override fun onBindCommonViewHolder(holder: CalorieRecordAddViewHolder?, position: Int) {
        // The click lambdas below capture this item, so a tap reports the item from the latest
        // bind; rebinding a recycled holder replaces those listeners.
        var foodItem = mDatas[position]
        holder?.tv_calorie_food_name?.text = foodItem.itemName
        holder?.itemView?.context?.let {
            Glide.with(it).load(foodItem.iconUrl)
                .apply(requestOptions)
                .into(holder!!.iv_calorie_food_icon)
        }
        // Rounds to the nearest integer, with halves going up, so 152.5 shows as 153.
        holder?.tv_calorie_food_calorie?.text = foodItem.calorie.roundToInt().toString()
        holder?.tv_calorie_food_calorie_unit?.text = foodItem.unit.toString()

        // toInt drops any fractional part instead of rounding, and a slash is prefixed, giving for
        // example "/150".
        holder?.amount_tv?.text = "${"/" +foodItem.amount.toInt()}"
        holder?.gi_value_tv?.text = foodItem.gi

        // The GI row is hidden when gi is null or empty, so its value is shown only when it is
        // non-empty.
        holder?.has_gi_value_show_container?.visibility = if(foodItem.gi.isNullOrEmpty()) View.GONE else View.VISIBLE

        holder?.ll_add_common_food?.setOnClickListener {
            mAddListener?.invoke(foodItem)
        }
        holder?.food_msg_container?.setOnClickListener {
            mItemListener?.invoke(foodItem)
        }
        holder?.calorie_delete_tv?.setOnClickListener {
            mDelListener?.invoke(foodItem)
        }
    }

    override fun onCreateCommonViewHolder(parent: ViewGroup?, viewType: Int): CalorieRecordAddViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed so its layout params apply.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.calorie_add_customize_food_item, parent, false)
        return CalorieRecordAddViewHolder(view)
    }

    /**
     * Finds every row view once when the holder is created, so binding never repeats the lookups.
     */
    class CalorieRecordAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iv_calorie_food_icon = itemView.findViewById<ImageView>(R.id.iv_calorie_food_icon)
        val tv_calorie_food_name = itemView.findViewById<TextView>(R.id.tv_calorie_food_name)
        val amount_tv = itemView.findViewById<TextView>(R.id.amount_tv)
        val tv_calorie_food_calorie = itemView.findViewById<TextView>(R.id.tv_calorie_food_calorie)
        val ll_add_common_food = itemView.findViewById<View>(R.id.ll_add_common_food)
        val tv_calorie_food_calorie_unit = itemView.findViewById<TextView>(R.id.tv_calorie_food_calorie_unit)
        val food_msg_container = itemView.findViewById<LinearLayout>(R.id.food_msg_container)
        val has_gi_value_show_container = itemView.findViewById<LinearLayout>(R.id.has_gi_value_show_container)
        val calorie_delete_tv = itemView.findViewById<TextView>(R.id.calorie_delete_tv)
        val gi_value_tv = itemView.findViewById<TextView>(R.id.gi_value_tv)

    }
}
