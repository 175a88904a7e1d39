/*
 * Sorts body-composition readings into numbered bands and turns those bands into display labels.
 * Most helpers go through getPartType, which returns the index of the first threshold the value is
 * below, or the number of thresholds if it is below none. The label helpers then look that index
 * up in a small array, with a fallback for an index outside it. Some labels are Android string
 * resources read through App.getInstance(), and others are Chinese strings written in the code.
 * The constructor only holds nullable string fields for one detail row.
 */
package com.ixdelix.app.app.bean

import com.ixdelix.app.R
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.floatFormat
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.safe
import kotlin.math.pow

class HealthDetailsBean(
    var name: String? = null,
    var name_alt: String? = null,
    var value: String? = null,
    var value_text: String? = null,
    var status_text: String? = null,
    var lower_limit: String? = null,
    var upper_limit: String? = null
) {

    companion object {
        fun getFatPercentageType(sex: Boolean, fatPercentage: Float): Int {
            // The input is a fraction, so it is scaled to a percentage and passed through
            // floatFormat before banding. For example, 18.3 with sex true is below 20 but not
            // below 16, which gives band 1.
            val fatPer = floatFormat(fatPercentage * 100).toFloat()
            return if (sex) {
                getPartType(fatPer, 16f, 20f, 24f)
            } else {
                getPartType(fatPer, 18f, 22f, 26f)
            }
        }

        fun getFatPercentageStatus(sex: Boolean, fatPercentage: Float): String {
            val arrStrId = intArrayOf(R.string.detail_fat_low, R.string.normal, R.string.detail_fat_normal, R.string.detail_fat_high)
            // Bands 0 to 3 pick one of the four resources, and R.string.normal is the fallback for
            // an index outside the array.
            return App.getInstance().getString(arrStrId.getOrNull(getFatPercentageType(sex, fatPercentage)).safe(R.string.normal))
        }

        // fatPercentage 为百分比数值
        fun getFatType(sex: Int, fatPercentage: Float): Int {
            // Here sex 1 means male, as in getSex. This function expects a value that is already a
            // percentage and returns one of six bands, 0 to 5.
            if (sex == 1) {
                // 男
                return when {
                    fatPercentage < 16 -> 0
                    fatPercentage < 20 -> 1
                    fatPercentage < 24 -> 2
                    fatPercentage < 28 -> 3
                    fatPercentage < 30 -> 4
                    else -> 5
                }
            } else {
                return when {
                    fatPercentage < 18 -> 0
                    fatPercentage < 22 -> 1
                    fatPercentage < 26 -> 2
                    fatPercentage < 29 -> 3
                    fatPercentage < 35 -> 4
                    else -> 5
                }

            }
        }

        fun getFatStatus(sex: Int, fatPercentage: Float): String {
            val arrStrColors = arrayOf("较轻", "正常", "轻度肥胖", "中度肥胖", "重度肥胖", "极度肥胖")
            // The value is scaled by 100 here, so callers pass a fraction. For example, female
            // 0.30 becomes 30, which is below 35, giving band 4.
            return arrStrColors.getOrNull(getFatType(sex, fatPercentage * 100)).orDefault("正常")
        }

        fun getFatWeight(bean: EvaluationResultBean): String{
            val arrStrColors = arrayOf("低", "正常", "较高", "高")
            // The three bounds taken from the bean give four possible bands, 0 to 3.
            return arrStrColors.getOrNull(getPartType(bean.fatWeight, bean.fatWeightMin, bean.fatWeightMid, bean.fatWeightMax)).orDefault("正常")
        }

        fun getWeightType(height: Int, weight: Float, minWeight: Float, maxWeight: Float): Int {
            return if (height > 0) {
                // Height in centimetres becomes metres, and both limits are multiplied by its
                // square. For example, 170 with limits 18.5 and 24 gives 53.47 and 69.36, so a
                // weight of 60 is band 1.
                val h = height.toDouble() / 100
                getPartType(weight, (minWeight * h.pow(2)).toFloat(), (maxWeight * h.pow(2)).toFloat())
            } else {
                // With a height of zero or less the limits cannot be scaled, so the result is band
                // 1.
                1//默认正常
            }
        }

        fun getWeightStatus(height: Int, weight: Float, minWeight: Float, maxWeight: Float):String{
            val arrStatus = arrayOf("低", "正常", "高")
            return arrStatus.getOrNull(getWeightType(height, weight, minWeight, maxWeight)).orDefault("正常")
        }

        fun getThreePartValueByType(status: Int): String{
            val arrStatus = arrayOf("低", "正常", "高")
            return arrStatus.getOrNull(status).orDefault()
        }

        fun getThreePartStatus(weight: Float, minWeight:Float, maxWeight: Float):String{
            val arrStatus = arrayOf("低", "正常", "高")
            return arrStatus.getOrNull(getPartType(weight, minWeight, maxWeight)).orDefault()
        }

        fun getVisceralFatThreePartStatus(weight: Float, minWeight:Float, maxWeight: Float):String{
            val arrStatus = arrayOf("正常", "超标", "高")
            return arrStatus.getOrNull(getPartType(weight, minWeight, maxWeight)).orDefault()
        }

        /**
         * The first threshold that is greater than the value wins, so the thresholds must be in
         * ascending order. For example, (22, 16, 20, 24) returns 2, a value at or above every
         * threshold returns step.size, and no thresholds at all returns 0.
         */
        fun getPartType(weight: Float, vararg step: Float): Int {
            step.forEachIndexed { index, fl ->
                if(weight < fl){
                    return index
                }
            }
            return step.size
        }

        fun getSex(sex: Int): String{
            return if(sex == 1) "男" else "女"
        }

        /**
         * Values 2 to 9 pick the matching resource, and every other value, 1 included, gives
         * string_physique_1.
         */
        fun getPhysique(physique: Int) = App.getInstance().getString(
            when (physique) {
                2 -> R.string.string_physique_2
                3 -> R.string.string_physique_3
                4 -> R.string.string_physique_4
                5 -> R.string.string_physique_5
                6 -> R.string.string_physique_6
                7 -> R.string.string_physique_7
                8 -> R.string.string_physique_8
                9 -> R.string.string_physique_9
                else -> R.string.string_physique_1
            }
        )

        fun getPhysiqueType(str: String): Int{
            val physiqueArray = intArrayOf(R.string.string_physique_1, R.string.string_physique_2,
                R.string.string_physique_3, R.string.string_physique_4, R.string.string_physique_5,
                R.string.string_physique_6,R.string.string_physique_7, R.string.string_physique_8, R.string.string_physique_9)
            val physiqueList = mutableListOf<String>().apply {
                // The list order matches the physique numbers 1 to 9 that getPhysique uses.
                for (i in 0..8){
                    add(App.getInstance().getString(physiqueArray[i]))
                }
            }
            // A match returns its physique number, 1 to 9. An unknown string makes indexOf return
            // -1, which becomes 0 before safe(5) is applied.
            return (physiqueList.indexOf(str) + 1).safe(5)
        }
    }

}
