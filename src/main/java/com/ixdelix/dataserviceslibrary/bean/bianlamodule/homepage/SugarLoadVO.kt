/*
 * Holds one meal's calories, foods and suggested calorie range, and rates the intake against that
 * range.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * @description 血糖负荷
 */
data class SugarLoadVO(
        val calorie: Float,
        val mealType: Int,
        val sugarLoadFoodVOs: List<SugarLoadFoodVOs>,
        val suggestCalorieMax: Float,
        val suggestCalorieMin: Float,
        val suggestGL: Float) {
    /**
     * 摄入热量：0-过低 1-合适 2-过高
     */
    fun eatSugarLoadType(): Int =
            when {
                // Checks run in order, so for 300–500: 250 gives 0, 600 gives 2, 400 gives 1; -1
                // needs calorie or suggestCalorieMax to be NaN.
                calorie < suggestCalorieMin -> 0
                calorie > suggestCalorieMax -> 2
                calorie <= suggestCalorieMax -> 1
                else -> -1
            }
}
