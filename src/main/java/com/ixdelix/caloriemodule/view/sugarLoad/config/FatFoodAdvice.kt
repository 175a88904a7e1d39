/*
 * Fat-only advice strategy: it turns off every flag and both partner and portion advice, and
 * builds its message from the bean's fat status alone, returning an empty string for a null bean.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.config

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean

/**
 * Variant that only reports on fat calories.
 */
internal class FatFoodAdvice : FoodAdvice {

    override fun isPartnerAdvised() = false

    override fun isPortionAdvised() = false

    override fun getPartnerLabel() = "和示例伴侣一起吃"

    override fun getSuggestion() = "帮助您更合理的选择食物"

    override fun isGiWithinLimit() = false

    override fun isFatWithinLimit() = false

    override fun isGlWithinLimit() = false

    override fun buildAdvice(calculateBean: CalculateTangGlBean?): String {
        val message = calculateBean?.let { describeFatFood(it) }
        return message.orEmpty()
    }

    /**
     * A positive fatStatus selects the cannot-eat warning, and zero or negative selects the
     * within-target text, so 1 warns and 0 reassures.
     */
    private fun describeFatFood(bean: CalculateTangGlBean): String =
        if (bean.fatStatus > 0) {
            "该食物本餐不可以吃，再吃该食物则脂肪热量超标，如果食用请在吃该食物之前先吃6颗示例伴侣。"
        } else {
            "该食物本餐可以吃，脂肪热量在目标值范围内，影响很小，您可以放心食用。"
        }
}
