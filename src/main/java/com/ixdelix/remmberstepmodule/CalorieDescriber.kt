/*
 * Turns a step count or a calorie figure into a Chinese phrase that compares the energy burned to
 * a common food. Step counts are divided by 1333 and then passed through the same threshold table
 * that calorie values use, where the first matching upper bound picks the food.
 */
package com.ixdelix.remmberstepmodule

import android.text.TextUtils

object CalorieDescriber {
    @JvmStatic
    fun describeStepCalories(steps: Int): String{
        // Float division keeps fractions, so 4000 steps gives about 3.0. That value falls in the
        // under-4 branch.
        return describeCalorieCount(steps / 1333f)
    }

    @JvmStatic
    fun describeCalorieCount(calories: Float): String {
        val actualDescribe =
            when {
                // Values under 0.5, including negative ones, pick no food. The result is then an
                // empty string rather than a sentence.
                calories < 0.5f -> ""
                calories < 1 -> "1根黄瓜"
                calories < 2 -> "1个橘子"
                calories < 3 -> "1杯牛奶"
                calories < 4 -> "1根火腿肠"
                calories < 5 -> "2个咸鸭蛋"
                calories < 6 -> "1杯奶茶"
                calories < 7 -> "1对烤翅"
                calories < 8 -> "1碗泡面"
                calories < 9 -> "1份肯德基大薯"
                calories < 10 -> "2碗米饭"
                calories < 11 -> "1碗牛肉面"
                calories < 12 -> "1个巨无霸"
                calories < 13 -> "2两花生米"
                calories < 14 -> "1桶爆米花"
                calories < 15 -> "1份红烧肉"
                calories < 16 -> "1盒王老吉凉茶"
                calories < 20 -> "1个鸡肉汉堡"
                calories < 30 -> "1只烤鸡"
                calories < 40 -> "1.5只烤鸡"
                else -> "2只烤鸡"
            }
        val sb = StringBuilder()
        // The wrapping sentence is only built when a food was chosen. Callers therefore get either
        // a full phrase or "".
        if (!TextUtils.isEmpty(actualDescribe)) {
            sb.append("相当于消耗$actualDescribe").append("的热量")
        }
        return sb.toString()
    }
}
