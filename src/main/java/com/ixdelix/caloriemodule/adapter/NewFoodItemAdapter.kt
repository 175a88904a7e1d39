/*
 * Binds food entries to rows that show the name, calories per 100 units, the GI value and an icon.
 */
package com.ixdelix.caloriemodule.adapter

import android.content.Context
import android.widget.ImageView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewFoodItemAdapter(var context: Context) : BaseQuickAdapter<FoodItemListBean.FoodItemListBeans, BaseViewHolder>(R.layout.calorie_item_select_food_list, null) {


    override fun convert(helper: BaseViewHolder, item: FoodItemListBean.FoodItemListBeans) {
        // Calories are truncated and given a suffix, e.g. 52.9 with unit "g" shows "52千卡" and
        // "/100g"; the GI value and its title are shown only when UserConfigProvider reports the
        // special role.
        helper.setText(R.id.food_name_tv, item.itemName)
                .setText(R.id.food_quantity_tv, item.calorie.toInt().toString() + "千卡")
                .setText(R.id.food_weight_tv, "/100" + item.unit)
                .setText(R.id.gi_value_tv, item.gi)
                .setVisible(R.id.gi_value_tv,  UserConfigProvider.get().hasSpecialRole())
                .setVisible(R.id.gi_title_tv,  UserConfigProvider.get().hasSpecialRole())

        // The same placeholder image is shown while the icon loads and when loading fails.
        Glide.with(context).load(item.iconUrl)
                .placeholder(R.drawable.common_icon_image_place_holder)
                .error(R.drawable.common_icon_image_place_holder)
                .into(helper.getView<ImageView>(R.id.food_pic_iv))

    }


}
