/*
 * Holds one meal's food records with its suggested calorie and GL targets, and turns them into
 * display strings and visibility flags. Callers set groupTotalCalorie and childCalorieDetailList
 * after construction. The GL total is recomputed from the list on every call, so changes to the
 * list show at once.
 */
package com.ixdelix.caloriemodule.bean

import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean
import com.dratavan.android.lib.extension.format
import com.dratavan.android.lib.extension.orEmpty
import com.dratavan.android.lib.extension.orZero
import kotlin.math.roundToInt

/**
 * 单个餐次详情
 */
class CalorieDetailGroupBean {

    //餐次：早餐/午餐||加餐
    var groupName = ""

    //建议热量
    var suggestCalorie: String? = null

    //建议GL
    var suggestGl: String? = null

    var groupTotalCalorie: Float? = null
    var childCalorieDetailList: List<AbsFoodRecordBean>? = null

    constructor()

    constructor(groupName: String, suggestCalorie: String?, suggestGl: String? = null) {
        this.groupName = groupName
        this.suggestCalorie = suggestCalorie
        this.suggestGl = suggestGl
    }

    private fun getGlTotal(): Double {
        return childCalorieDetailList?.let { list ->
            var gl = 0.0
            list.forEach {
                // Each record adds its parsed current GL minus its offset, and missing or
                // unparsable values fall back through orZero. For example, "12.5" with offset 2.5
                // plus "3" with offset 0 gives 10 + 3 = 13.0.
                gl = gl + (it.currentGl?.toDoubleOrNull().orZero()
                        - it.glOffsetValue?.toDouble().orZero())
            }
            gl
        }.orZero()
    }

    fun getGlTotalStr() = getGlTotal().format(1)

    fun getSuggestCalorieStr() = "建议：${suggestCalorie}千卡"

    /**
     * Groups whose name contains 加餐 get no GL hint.
     */
    fun getHintGlStr() = if (groupName.contains("加餐")) null else "建议：总GL值<=${suggestGl?.toString()}"

    //总热量
    fun getGroupTotalCalorieStr() = "${groupTotalCalorie?.roundToInt()?.toString().orEmpty("0")}千卡"

    fun hasChild() = !(childCalorieDetailList.isNullOrEmpty())

    fun showGl() = getGlTotal() != 0.0

    fun showGroupTotalCalorie() = groupTotalCalorie.orZero() != 0f
}
