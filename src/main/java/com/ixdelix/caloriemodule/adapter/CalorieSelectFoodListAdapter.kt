/*
 * Shows a locally held, editable list of selected food records, each with an icon, name, amount
 * with unit, rounded calories and a delete button. setData replaces the whole list. A delete tap
 * removes that row in place and then fires the single delete callback, so the callback sees the
 * shortened data.
 */
package com.ixdelix.caloriemodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.caloriemodule.R
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

class CalorieSelectFoodListAdapter : RecyclerView.Adapter<CalorieSelectFoodListAdapter.SelectFoodListViewHolder>() {
        /**
         * Takes no arguments. The callback must read data itself to learn what remains.
         */
        private var mListener: (() -> Unit)? = null

        /**
         * Public and mutable. Changes made to it directly bypass the notify calls, so the view
         * will not refresh.
         */
        var data = ArrayList<CalorieDetailListBean>()

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * The position must be in range, or removeAt throws. notifyItemRemoved lets later rows
         * animate up instead of rebinding everything.
         */
        fun removeData(position: Int) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }

        fun setOnItemDeleteClickListener(listener: (() -> Unit)) {
            mListener = listener
        }

        override fun onBindViewHolder(holder: SelectFoodListViewHolder, position: Int) {
            val bean: AbsFoodRecordBean = data[position]
            val options = RequestOptions().placeholder(R.drawable.common_icon_image_place_holder)
                    .error(R.drawable.common_icon_image_place_holder)
            Glide.with(holder.iv_calorie_food_icon.context).load(bean.iconUrl).apply(options).into(holder.iv_calorie_food_icon)
            holder.tv_calorie_food_name.text = bean.foodItemName
            // Amount and unit are joined with no separator, so 150 and "g" show as "150g".
            holder.tv_weight.text = "${bean.amount}${bean.unit}"
            // The calorie is rounded to the nearest whole number before the kilocalorie suffix is
            // added, so 152.6 shows as 153.
            holder.calorie_food_calorie_tv.text = bean.calorie.roundToInt().toString() + "千卡"
            holder.tvDelete.setOnClickListener { view: View ->
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                removeData(holder.adapterPosition)

                mListener?.let { it() }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectFoodListViewHolder {
            return SelectFoodListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.calorie_select_food_item, parent, false))
        }

        fun setData(datas: List<CalorieDetailListBean>) {
            data.clear()
            data.addAll(datas)
            notifyDataSetChanged()
        }

        class SelectFoodListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iv_calorie_food_icon: ImageView = itemView.findViewById(R.id.iv_calorie_food_icon)
            val tv_calorie_food_name: TextView = itemView.findViewById(R.id.tv_calorie_food_name)
            val tv_weight: TextView = itemView.findViewById(R.id.tv_weight)
            val calorie_food_calorie_tv: TextView = itemView.findViewById(R.id.calorie_food_calorie_tv)
            val tvDelete: View = itemView.findViewById(R.id.tv_delete)
        }
    }
