/*
 * Defines the advice strategy for the sugar-load result page. Its default members turn on every
 * flag and build one combined verdict, and implementations override only what differs. create()
 * picks the implementation from the current user's config.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.config

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

/**
 * Presentation strategy for the sugar-load calculator results.
 */
interface FoodAdvice {

    fun isPartnerAdvised(): Boolean = true

    fun isPortionAdvised(): Boolean = true

    fun getPartnerLabel(): String = "和糖吧伴侣一起吃"

    fun getSuggestion(): String = "帮助糖尿病患者更安心的选择食物"

    fun isGiWithinLimit(): Boolean = true

    fun isFatWithinLimit(): Boolean = true

    fun isGlWithinLimit(): Boolean = true

    fun buildAdvice(calculateBean: CalculateTangGlBean?): String =
        calculateBean?.let { describeFood(it) }.orEmpty()

    private fun describeFood(calculateBean: CalculateTangGlBean): String {
        // Summing means one positive status makes the total positive unless a negative status
        // cancels it. For example gi 1, gl 0 and fat 0 give 1 and the warning, while all zeros
        // give the all-clear.
        val statusCount = calculateBean.giStatus + calculateBean.glStatus + calculateBean.fatStatus
        return if (statusCount <= 0) {
            "该食物本餐可以吃，GI值、GL、脂肪热量均在目标值范围内，对血糖影响很小，您可以放心食用。"
        } else {
            "该食物本餐不可以吃，再吃该食物则GI值超标、GL超标、脂肪热量超标，引发血糖快速升高，如果食用请在吃该食物之前先吃6颗糖吧伴侣。"
        }
    }

    companion object {
        /** Flagged users and users tagged 2 get the full sugar advice, everyone else the fat-only one. */
        @JvmStatic
        fun create(): FoodAdvice {
            // The provider is read at each call, so the choice follows the user config as it
            // stands at that moment.
            val provider = UserConfigProvider.get()
            return if (provider.isCoach() || provider.isDoctor() || provider.userInfo.userTag == 2) {
                SafeFoodAdvice()
            } else {
                FatFoodAdvice()
            }
        }
    }

}
