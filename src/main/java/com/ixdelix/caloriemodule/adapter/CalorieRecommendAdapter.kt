/*
 * Shows a grid of food classes, keeping only entries flagged isHot from each list given to
 * setData. Each row loads an image with Glide, using corner rounding and a placeholder, and shows
 * the class name. The class named "常用" gets a bundled drawable instead of its iconUrl. A tap
 * passes the bound item to the listener set by setOnItemClickListener.
 */
package com.ixdelix.caloriemodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.widget.photoview.SquareImageView
import com.bumptech.glide.Glide

class CalorieRecommendAdapter : RecyclerView.Adapter<CalorieRecommendAdapter.CalorieRecommendViewHolder>() {


    /**
     * Holds the filtered copy; setData replaces it as a whole, and the caller's list is never
     * kept.
     */
    private val datas = mutableListOf<CalorieClassBean.FoodClassListBean>()
    private var mListener: ((data: CalorieClassBean.FoodClassListBean) -> Unit)? = null


    /**
     * Keeps the input order: for [A hot, B not hot, C hot] it returns [A, C], and an empty input
     * gives an empty list.
     */
    private fun initData(list: List<CalorieClassBean.FoodClassListBean>): ArrayList<CalorieClassBean.FoodClassListBean> {
        val returnList = arrayListOf<CalorieClassBean.FoodClassListBean>()
        list.forEach {
            if (it.isHot) {
                returnList.add(it)
            }
        }
        return returnList
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun setData(datas: List<CalorieClassBean.FoodClassListBean>) {
        this.datas.clear()
        // Clearing before addAll means repeated calls replace the rows instead of appending, and
        // notifyDataSetChanged then redraws every row.
        this.datas.addAll(this.initData(datas))
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (data: CalorieClassBean.FoodClassListBean) -> Unit) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: CalorieRecommendViewHolder, i: Int) {
        val item = datas[i]
        // Options are rebuilt on each bind: corners rounded by CornerTransform(5), with the same
        // placeholder drawable used while loading and on failure.
        val options = RequestOptions()
                .transform(CornerTransform(5))
                .placeholder(R.drawable.common_icon_image_place_holder)
                .error(R.drawable.common_icon_image_place_holder)

        // With the literal on the left, a null className simply fails the comparison and falls
        // through to iconUrl.
        if ("常用" == item.className) {
            Glide.with(holder.itemView.context)
                    .load(R.drawable.calorie_home_recommend_changyong)
                    .apply(options)
                    .into(holder.siv_calorie_recommend)
        } else {
            Glide.with(holder.itemView.context)
                    .load(item.iconUrl)
                    .apply(options)
                    .into(holder.siv_calorie_recommend)
        }

        holder.tv_calorie_recommend.text = item.className

        // The lambda captures the item bound at this moment; if no listener is set, the tap does
        // nothing.
        holder.itemView.setOnClickListener {
            mListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CalorieRecommendViewHolder {
        return CalorieRecommendViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.calorie_home_recommend_item, parent, false)
        )
    }

    class CalorieRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val siv_calorie_recommend = view.findViewById<SquareImageView>(R.id.siv_calorie_recommend)
        val tv_calorie_recommend = view.findViewById<TextView>(R.id.tv_calorie_recommend)
    }
}
