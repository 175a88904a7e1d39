@file:JvmName("CommunityDataViewModelKt")

package com.ixdelix.communitymodule.ui.fragment

import com.ixdelix.communitymodule.R
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean

fun HomeRecommendBean.getRaiseSpecialRes(): Int {
    return when (raiseSpecialType) {
        1 -> R.drawable.community_praise_special_fish_color_big
        2 -> R.drawable.community_praise_special_flower_color_big
        else -> R.drawable.community_faxian_zan_pressed
    }
}

fun HomeRecommendBean.getRaisedDrawable(pressed: Boolean): Int {
    when (this.raiseSpecialType) {
        1 -> { // 鱼
            return if (pressed) {
                R.drawable.community_praise_special_fish_color
            } else {
                R.drawable.community_praise_special_fish_border
            }
        }

        2 -> { // 花
            return if (pressed) {
                R.drawable.community_praise_special_flower_color
            } else {
                R.drawable.community_praise_special_flower_border
            }
        }
        else -> {     // 默认点赞
            return if (pressed) {
                R.drawable.community_faxian_zan_pressed
            } else {
                R.drawable.community_faxian_dianzan_normal
            }
        }
    }
}
