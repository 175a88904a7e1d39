/*
 * Holds one evaluation result (GI, GL, calorie and fat-calorie values with their level and state
 * codes) and turns it into plan titles, colours, labels and SugarLoadResultValueBean cards for
 * display. The state flags giState, glStateNow and fatCalorieStateNow pick which partner plan
 * applies, and tangbaPartner decides how the plans are numbered. Each card formats its number to
 * one decimal through ColorUtils.formatDecimal. The GI and GL cards switch to a grey placeholder
 * form when isGIEmpty or isGLEmpty reports no value.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.ColorUtils
import com.ixdelix.dataserviceslibrary.R


/**
 * gl and gi default to 0.0f, and isGLEmpty/isGIEmpty treat that as a missing value.
 */
data class CalculateTangGlBean(
    var gl: Float = 0.0f,
    var gi: Float = 0.0f,
    var compare: Int,
    var giLevel: Int,
    var glLevel: Int,
    var breakfastStatus: Int,
    var lunchStatus: Int,
    var dinnerStatus: Int,
    var calorie: Float,
    var calorieLevel: Int,
    var carbohydrate: String,
    var fat:Float,
    var protein: String,
    var breakfastAdvice: String,
    var lunchAdvice: String,
    var dinnerAdvice: String,
    val assessment: String,
    val fatStatus: Int,
    val foodFatRatio: String, //用户吃掉食物的脂肪摄入占比
    val giAdvice: String,
    val giStatus: Int,
    val glAdvice: String,
    val glStatus: Int,
    val giState: Int,       //当前GI状态，0=正常，1=超标
    val glState: Int,
    val glStateNow: Int,    //当前GL状态
    val giNormalValue: Float,//gi正常值
    val glNormalValue: Float,//gl正常值
    val fatCalorieNormalValue: Float,     //脂肪热量正常值
    val fatCalorie: Float,              //脂肪热量
    val fatCalorieState: Int,           //脂肪热量
    val fatCalorieStateNow: Int,        //脂肪热量
    val glDetails: String,
    val tangbaPartner: String,   //糖吧伴侣
    val glOffsetValue: Int,
    val evaluate: String,
    val evaluateRemark: String

) {

    //GI 值保留一位小数后为 0.0 时视为缺失
    fun isGIEmpty(): Boolean {
        // Compares the formatted text rather than the raw float, so the result depends on how
        // formatDecimal rounds small values.
        return ColorUtils.formatDecimal(gi, 1, false).toString() == "0.0"
    }

    //GL 值保留一位小数后为 0.0 时视为缺失
    fun isGLEmpty(): Boolean {
        return ColorUtils.formatDecimal(gl, 1, false).toString() == "0.0"
    }


    //糖吧伴侣
    fun isTangBa(): Boolean {
        // Only the value 1 counts as over; any other code in either flag leaves this false.
        return giState == 1 || glStateNow == 1
    }

    //变啦伴侣
    fun isIxdelix(): Boolean {
        // Cannot be true together with isTangBa: it needs both GI and GL within range while fat
        // calorie is over.
        return giState != 1 && glStateNow != 1 && fatCalorieStateNow == 1
    }

    //plan 标题
    fun firstPlanTitle(): String {
        // isIxdelix is tested first, so the combined title needs isTangBa plus fat over; e.g.
        // giState=1 and fatCalorieStateNow=1 gives the combined title, and nothing over gives "".
        return when {
            isIxdelix() -> "方案1：加用变啦伴侣"
            isTangBa() && fatCalorieStateNow == 1 -> "方案1：加用糖吧和变啦伴侣"
            isTangBa() -> "方案1：加用糖吧伴侣"
            else -> ""
        }
    }

    //plan 标题
    fun secondPlanTitle(): String {
        // Every branch returns the same text; only whether tangbaPartner is empty changes the
        // number, which is 1 when there is no partner plan and 2 otherwise.
        if (TextUtils.isEmpty(tangbaPartner)) {
            return when {
                isIxdelix() -> "方案1：减少或更换食物"
                isTangBa() -> "方案1：减少或更换食物"
                else -> "方案1：减少或更换食物"
            }
        }
        return when {
            isIxdelix() -> "方案2：减少或更换食物"
            isTangBa() -> "方案2：减少或更换食物"
            else -> "方案2：减少或更换食物"
        }
    }

    /**
     * Null or any value outside 1..3 falls back to green, the same as 1.
     */
    fun getLevelColor(integer: Int?): Int {
        var colorString = "#00CB84"
        when (integer) {
            1 -> colorString = "#00CB84"   //绿色不超标
            2 -> colorString = "#E9A968"
            3 -> colorString = "#EF7D7C"
        }
        return Color.parseColor(colorString)
    }

    /**
     * 0 不超标
     */
    fun getStateColor(integer: Int?): Int {
        // Null and any value other than 0 or 1 also give green.
        var colorString = "#00CB84"
        when (integer) {
            0 -> colorString = "#00CB84"
            1 -> colorString = "#EF7D7C"
        }
        return Color.parseColor(colorString)
    }

    fun getLevelStr(integer: Int?): String {
        // Null or unknown levels read as "低".
        var colorString = "低"
        when (integer) {
            1 -> colorString = "低"
            2 -> colorString = "中"
            3 -> colorString = "高"
        }
        return colorString
    }

    private fun dealAdviceString(advice: String, status: Int): String {
        // Strips the status word only when the text ends with it; e.g. "30%超标" with status 1
        // becomes "30%", and other text is returned unchanged.
        return advice.removeSuffix(getStatusString(status))
    }

    fun getMealNameByType(mealType: Int): String {
        // Codes step by 10; unmatched codes give an empty name.
        return when (mealType) {
            10 -> "早餐"
            20 -> "早餐后加餐"
            30 -> "午餐"
            40 -> "午餐后加餐"
            50 -> "晚餐"
            60 -> "晚餐后加餐"
            else -> ""
        }
    }

    val calorieValueBean: SugarLoadResultValueBean
        get() {
            // Green only when calorieLevel is 0; any other level shows red.
            return SugarLoadResultValueBean(
                Color.parseColor(if (calorieLevel == 0) "#00CB84" else "#EF7D7C"),
                "热量/千卡",
                CommonUtils.dpToPx(30).toFloat(),
                ColorUtils.formatDecimal(calorie, 1, false).toString(),
                null,
                false
            )
        }

    val glValueBean: SugarLoadResultValueBean
        get() {
            if (isGLEmpty()) {
                // The empty GL card uses the grey resource colour, a smaller dp size and
                // placeholder text, but still shows the normal value and the over flag.
                return SugarLoadResultValueBean(
                    ContextCompat.getColor(App.getInstance(), R.color.b_color_gray_l_4),
                    "糖负荷(GL)",
                    CommonUtils.dpToPx(20).toFloat(),
                    "暂无GL值",
                    "（正常值＜${glNormalValue.toInt()}）",
                    glStateNow == 1
                )
            }
            return SugarLoadResultValueBean(
                Color.parseColor(if (glStateNow == 0) "#00CB84" else "#EF7D7C"),
                "糖负荷(GL)",
                CommonUtils.dpToPx(30).toFloat(),
                ColorUtils.formatDecimal(gl, 1, false).toString(),
                "（正常值＜${glNormalValue.toInt()}）",
                glStateNow == 1
            )
        }

    val giValueBean: SugarLoadResultValueBean
        get() {
            if (isGIEmpty()) {
                return SugarLoadResultValueBean(
                    ContextCompat.getColor(App.getInstance(), R.color.b_color_gray_l_4),
                    "升糖指数(GI)",
                    CommonUtils.dpToPx(20).toFloat(),
                    "暂无GI值",
                    "（正常值＜${giNormalValue.toInt()}）",
                    giState == 1
                )
            }
            return SugarLoadResultValueBean(
                getLevelColor(giLevel),
                "升糖指数(GI)",
                CommonUtils.dpToPx(30).toFloat(),
                ColorUtils.formatDecimal(gi, 1, false).toString(),
                "（正常值＜${giNormalValue.toInt()}）",
                giState == 1
            )
        }

    val mealTotalGlSuggestDesc: String
        get() = "（正常值＜${glNormalValue.toInt()}）"

    val fatCalorieValueBean: SugarLoadResultValueBean
        get() {
            return SugarLoadResultValueBean(
                Color.parseColor(if (fatCalorieStateNow == 0) "#00CB84" else "#EF7D7C"),
                "脂肪热量",
                CommonUtils.dpToPx(30).toFloat(),
                ColorUtils.formatDecimal(fatCalorie, 1, false).toString(),
                "（正常值＜${fatCalorieNormalValue.toInt()}）",
                fatCalorieStateNow == 1
            )
        }

    /**
     * 0正常
     * 1超标
     */
    val diabetesFoodState: Int
        get() {
            // Uses glState and fatCalorieState, not the *Now flags used by the cards; any non-zero
            // flag yields 1.
            return if (glState == 0 && giState == 0 && fatCalorieState == 0) 0 else 1
        }

    val diabetesFoodStateColor: Int
        get() {
            val colorString = if (diabetesFoodState == 0) "#00CB84" else "#EF7D7C"
            return Color.parseColor(colorString)
        }

    fun getStatusString(status: Int): String {
        // Any non-zero status reads as "超标".
        return if (status == 0) "不超标" else "超标"
    }

    val fatAdviceDeal: String
        get() = dealAdviceString(foodFatRatio, fatStatus)

    fun hideDealPlan(): Boolean {
        // True only when both strings are empty; TextUtils.isEmpty also treats null as empty.
        return TextUtils.isEmpty(tangbaPartner) && TextUtils.isEmpty(evaluateRemark)
    }
}
