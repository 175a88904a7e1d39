/*
 * Lists food categories and highlights at most one of them, the row whose layout position equals
 * selectPosition. Changing selectPosition redraws every row, and convert then gives the selected
 * row a white background, primary text colour and a visible indicator, while the other rows get a
 * gray background, gray text and a hidden indicator.
 */
package com.ixdelix.caloriemodule.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.FoodTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewFoodClassifyAdapter : BaseQuickAdapter<FoodTypeBean.FoodClassListBean, BaseViewHolder>(R.layout.calorie_item_has_one_tv, null) {

    /**
     * Starts at 0, so the first category is highlighted until a caller sets another.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The visible flag also picks the text colour: VISIBLE gives the primary colour, and anything
     * else gives the gray one.
     */
    private fun BaseViewHolder.setBackground(@ColorRes color: Int, visible: Int) {
        getView<View>(R.id.select_type_container).setBackgroundColor(ContextCompat.getColor(mContext, color))
        getView<TextView>(R.id.type_tv).setTextColor( ContextCompat.getColor(mContext, if(visible == View.VISIBLE) R.color.b_color_primary else R.color.b_color_gray_l_6))
        getView<View>(R.id.is_selected).setVisibility(visible)
    }

    override fun convert(helper: BaseViewHolder, item: FoodTypeBean.FoodClassListBean) {
        helper.setText(R.id.type_tv, item.className)
        if (selectPosition == helper.layoutPosition) {
            helper.setBackground(R.color.white, View.VISIBLE)
        } else {
            helper.setBackground(R.color.bg_cupertino_gray, View.GONE)
        }
    }

}
