/*
 * Shows a list of food items in a RecyclerView built on PushToLoadAdapter, binding each item's
 * icon, name, whole-number calorie value, unit and an optional GI value. Callers change the shared
 * mList through upData (replace), addData (append), clearData, delItem and setIsCommon, and each
 * of these redraws the whole list with notifyDataSetChanged. Taps on a row's add area reach the
 * listener registered through setOnItemClickListener, which must be set before rows are bound for
 * them to react. The list must be non-null whenever the adapter is counted or bound, since those
 * paths dereference it with !!.
 */
package com.ixdelix.caloriemodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.DebouncedClickListener
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.bumptech.glide.Glide

class FoodListAdapter(recyclerView: RecyclerView,
                                                          private val mContext: Context,
                                                          private var mList: MutableList<FoodItemListBean.FoodItemListBeans>?,
                                                          private var mSelectTypeID: Int) : PushToLoadAdapter<FoodItemListBean.FoodItemListBeans, FoodListAdapter.FoodListViewHolder>(recyclerView) {

    /**
     * Looks up each row's views once when the holder is created, so binding only assigns values.
     */
    class FoodListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mFoodPicIv = itemView.findViewById<ImageView>(R.id.iv_calorie_food_icon)
        var mFoodNameTv = itemView.findViewById<TextView>(R.id.tv_calorie_food_name)
        var mFoodQuantityTv = itemView.findViewById<TextView>(R.id.tv_calorie_food_calorie)
        var mFoodWeightTv = itemView.findViewById<TextView>(R.id.tv_calorie_food_calorie_unit)
        var gi_value_tv = itemView.findViewById<TextView>(R.id.gi_value_tv)
        var ll_add_common_food = itemView.findViewById<View>(R.id.ll_add_common_food)
        var gi_container = itemView.findViewById<View>(R.id.gi_container)
    }

    interface OnItemClickListener {
        /**
         * @param foodListBeans 当前 list item item 对象
         */
        fun onItemClick(view: View, position: Int, foodListBeans: FoodItemListBean.FoodItemListBeans)
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Created once per adapter; its isPartnerAdvised result decides on every bind whether the GI
     * block is shown.
     */
    val calConfig: FoodAdvice = FoodAdvice.create()


    /**
     * Appends only a non-null, non-empty list; position is not used, and the list is redrawn even
     * when nothing was added.
     */
    fun addData(list: List<FoodItemListBean.FoodItemListBeans>?, position: Int) {
        if (list != null && list.isNotEmpty()) {
            this.mList!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        mList?.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes every item whose id matches, not just the first.
     */
    fun delItem(id: Int) {
        // walk backwards so that removing an item does not shift the indices still to be visited
        for (index in mList!!.size - 1 downTo 0) {
            val food = mList!![index]
            if(food.id == id) {
                mList!!.remove(food)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Reports one more position than mList holds, e.g. 3 foods give a count of 4.
        return mList!!.size + 1
    }

    /**
     * Flags every item with the given id as a user common food, then redraws so rows can reflect
     * it.
     */
    fun setIsCommon(id: Int) {
        mList!!.forEach {
            if(it.id == id) {
                it.isUserCommon = true
            }
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    /**
     * A null list is ignored entirely, keeping the previous list and type ID.
     */
    fun upData(mList: MutableList<FoodItemListBean.FoodItemListBeans>?, mSelectTypeID: Int) {
        if (mList == null) {
            return
        }
        this.mList = mList
        this.mSelectTypeID = mSelectTypeID
        notifyDataSetChanged()
    }

    override fun onBindCommonViewHolder(holder: FoodListViewHolder, position: Int) {

        val foodListBeans = mList!![position]
        val options = RequestOptions().error(R.drawable.common_icon_image_place_holder)
                .placeholder(R.drawable.common_icon_image_place_holder)
        Glide.with(mContext).load(foodListBeans.iconUrl).apply(options).into(holder.mFoodPicIv)
        holder.mFoodNameTv.text = foodListBeans.itemName
        // Truncates rather than rounds, e.g. 52.9 is shown as "52".
        holder.mFoodQuantityTv.text = foodListBeans.calorie.toInt().toString()
        holder.mFoodWeightTv.text = foodListBeans.unit
        // A null or empty gi gives false here, so the block is hidden unless both conditions hold.
        holder.gi_container.visibility = if (calConfig.isPartnerAdvised() && foodListBeans.gi?.isNotEmpty() == true) View.VISIBLE else View.GONE
        holder.gi_value_tv.text = foodListBeans.gi

        if (mOnItemClickListener != null) {
            // The position and item are captured at bind time and handed to the listener
            // unchanged.
            holder.ll_add_common_food.setOnClickListener(object : DebouncedClickListener(1000) {
                override fun singleClick(view: View?) {
                    mOnItemClickListener!!.onItemClick(view!!, position, foodListBeans)
                }
            })
        }
    }

    override fun onCreateCommonViewHolder(parent: ViewGroup, viewType: Int): FoodListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.calorie_record_add_item_view, parent, false)
        return FoodListViewHolder(view)
    }
}
