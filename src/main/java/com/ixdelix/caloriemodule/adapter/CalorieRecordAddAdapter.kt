/*
 * Binds food items from a paged, push-to-load list into rows that show an icon, name, calorie
 * value, unit and an optional GI badge. The row data comes from the inherited mDatas list, and
 * each row is bound in onBindCommonViewHolder. Callers register callbacks with
 * setOnAddClickListener and setOnItemClickListener. A bind reads those callbacks only when a click
 * happens, so a callback set after binding still fires.
 */
package com.ixdelix.caloriemodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.bean.CustomFoodListBean
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter

import com.bumptech.glide.Glide

class CalorieRecordAddAdapter(
    recyclerView: RecyclerView
) : PushToLoadAdapter<CalorieRecordNewlyAddBean.FoodItemListBean, CalorieRecordAddAdapter.CalorieRecordAddViewHolder>(recyclerView) {
    /**
     * Called with the row's bean when the row's add button is tapped. When null, the tap does
     * nothing.
     */
    private var mAddListener: ((CalorieRecordNewlyAddBean.FoodItemListBean) -> Unit)? = null
    /**
     * Called with the row's bean when any other part of the row is tapped. When null, the tap does
     * nothing.
     */
    private var mItemListener: ((CalorieRecordNewlyAddBean.FoodItemListBean) -> Unit)? = null

    private var mDelListener: ((CustomFoodListBean.FoodCustomListBean) -> Unit)? = null

    /**
     * Created once per adapter and read on every bind to decide whether GI badges can show at all.
     */
    val calConfig = FoodAdvice.create()


    public fun setOnAddClickListener(listener: ((CalorieRecordNewlyAddBean.FoodItemListBean) -> Unit)) {
        mAddListener = listener
    }

    public fun setOnItemClickListener(listener: ((CalorieRecordNewlyAddBean.FoodItemListBean) -> Unit)) {
        mItemListener = listener
    }

    /**
     * The holder is nullable, so every view access is null-safe, and a null holder binds nothing.
     */
    override fun onBindCommonViewHolder(holder: CalorieRecordAddViewHolder?, position: Int) {
        val bean = mDatas.get(position)

        holder?.tvCalorieFoodName?.text = bean.itemName
        // The same drawable is used while the image loads and when the load fails, so a row never
        // keeps a stale icon from a recycled view.
        val options = RequestOptions()
            .placeholder(R.drawable.common_icon_image_place_holder)
            .error(R.drawable.common_icon_image_place_holder)
        holder?.ivCalorieFoodIcon?.let {
            Glide.with(it).load(bean.iconUrl).apply(options).placeholder(R.drawable.common_ic_placeholder).into(it)
        }

        // The calorie is rounded to one decimal in the default locale, so 123.456 shows as
        // "123.5".
        holder?.tvCalorieFoodCalorie?.text = String.format("%.1f", bean.calorie.toDouble())

        holder?.tvCalorieFoodCalorieUnit?.text = bean.unit.toString()

        holder?.giValueTv?.text=bean.gi

        // The badge shows only when both conditions hold: the config allows advice and the bean
        // has a non-empty GI. A null or "" GI hides it even when advice is allowed.
        holder?.hasGiValueShowContainer?.visibility = if (calConfig.isPartnerAdvised() && (!bean.gi.isNullOrEmpty())) View.VISIBLE else View.GONE


        // The listeners are set again on each bind so they capture this position's bean rather
        // than the bean the recycled view held before.
        holder?.llAddCommonFood?.setOnClickListener {
            mAddListener?.let { it(bean) }
        }
        holder?.itemView?.setOnClickListener {
            mItemListener?.let { it(bean) }
        }
    }

    override fun onCreateCommonViewHolder(parent: ViewGroup?, viewType: Int): CalorieRecordAddViewHolder {
        return CalorieRecordAddViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.calorie_record_add_item_view_other, parent, false))
    }

    class CalorieRecordAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCalorieFoodIcon: ImageView = itemView.findViewById(R.id.iv_calorie_food_icon)
        val tvCalorieFoodName: TextView = itemView.findViewById(R.id.tv_calorie_food_name)
        val tvCalorieFoodCalorie: TextView = itemView.findViewById(R.id.tv_calorie_food_calorie)
        val llAddCommonFood: View = itemView.findViewById(R.id.ll_add_common_food)

        val hasGiValueShowContainer: View = itemView.findViewById(R.id.has_gi_value_show_container)

        val tvCalorieFoodCalorieUnit: TextView = itemView.findViewById(R.id.tv_calorie_food_calorie_unit)
        val giValueTv: TextView = itemView.findViewById(R.id.gi_value_tv)

    }

}
