/*
 * Ketone log entry whose display symbol and text color both come from its integer ketone value,
 * through the shared MealTimeHelper instance.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.commonlibrary.util.MealTimeHelper

data class KetoneLogVO(
        val id: Int,
        val imgUrl: String,
        /**
         * 酮值
         */
        val ketoneValue: Int) {

    fun ketoneValueStr() = MealTimeHelper.instance.getTrendSymbol(ketoneValue)

    fun ketoneValueColor(): Int {
        return MealTimeHelper.instance.getDangerTextColor(ketoneValue)
    }
}
