/*
 * Carries one dealer's profile and helped totals, and derives a display label that joins the
 * helped count with the fat reduction formatted by WeightFormatter.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.format.WeightFormatter

/**
 * Every field has a default, so any field can be left out when building the object.
 */
data class DealerInfo(
        val headImage: String = "",
        val totalHelpedNum: Int = 0,//7
        val name: String = "",
        val userId: Int = 0,//148
        val isVqualifed: Int = 0,//0
        val unTreated: Boolean = false,//false
        val imId: String = "",//"148"
        val totalHelpedReduceFat: String = ""
){
    /**
     * 经销商帮助人数数据
     */
    val helperNumStr: String
        get() = "帮助" + (this.totalHelpedNum) + "人  减脂" + WeightFormatter.formatStringWithUnit(totalHelpedReduceFat)
}
