/*
 * Serializable food intake record whose getters pass several nullable fields through UrlUtils or
 * NumberUtils fallbacks. Its helpers turn the record into UI values: a View visibility, an intake
 * sentence and a graded GL string. getGlStr reads currentGl, which in turn falls back to gl.
 */
package com.ixdelix.dataserviceslibrary.bean.caloria

import android.view.View
import com.ixdelix.commonlibrary.extension.ColorUtils
import com.ixdelix.commonlibrary.CommonUtils
import com.dratavan.android.lib.extension.UrlUtils
import com.dratavan.android.lib.extension.NumberUtils

import java.io.Serializable

import kotlin.math.roundToInt

open class AbsFoodRecordBean : Serializable {

    var detailId: Int = 0//每此记录的id
    var foodType: Int = 0// 食物类型
    var foodItemName: String? = null //食物名称
        get() = UrlUtils.orDefault(field)
    var foodItemId: Int = 0
    var unit: String? = null //单位
    var mealType: String? = null
    var iconUrl: String? = null
    var imageUrl: String? = ""
    var protein: String? = ""
    var fat: String? = ""
    var carbohydrate: String? = ""
    var amount: Float = 0.0f
    var calorie: Float = 0f
    var withTangbaPartner: String? = ""
    var enlarge: Boolean = false  //是否放大

    /**
     * Null when imageUrl is null; otherwise imageUrl goes to UrlUtils.orDefault, with the
     * orDefault result for iconUrl as the second argument.
     */
    open val image: String?
        get() = if (imageUrl != null) {
            UrlUtils.orDefault(imageUrl!!, UrlUtils.orDefault(iconUrl))
        } else {
            null
        }

    fun isWithTangbaPartner(): Int {
        return if (withTangbaPartner.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    var gi: String? = null
        get() = UrlUtils.orDefault(field, "0")
    var gl: String? = null
        get() = UrlUtils.orDefault(field, "0")
    var glOffsetValue: Int? = null
        get() = NumberUtils.orDefault(field, 0)
    var currentGl: String? = null
        get() = UrlUtils.orDefault(field, UrlUtils.orDefault(gl))

    /**
     * amount is rounded to the nearest whole number and a null unit becomes empty: amount 1.6,
     * unit 碗, calorie 120.5 gives 吃了2碗,摄入120.5千卡.
     */
    fun getCalorieDesc() = "吃了" + amount.toFloat().roundToInt() + (unit ?: "") + ",摄入" + calorie.toString() + "千卡"

    fun getGlStr(): String{
        var value = ""
        value += ColorUtils.formatDecimal(CommonUtils.parseFloatOrZero(currentGl), 1, true).toString()
        // Up to 10 is 低, above 10 and below 20 is 中, and 20 or more is 高; a value that matches no
        // branch, such as NaN, gets 低. For example, currentGl 15 yields the one-decimal formatted
        // number followed by 中.
        value += when {
            CommonUtils.parseFloatOrZero(currentGl) <= 10 -> "低"
            CommonUtils.parseFloatOrZero(currentGl) > 10 && CommonUtils.parseFloatOrZero(currentGl) < 20 -> "中"
            CommonUtils.parseFloatOrZero(currentGl) >= 20 -> "高"
            else -> "低"
        }
        return value
    }

}
