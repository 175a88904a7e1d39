/*
 * Models one row of a body-composition health report and turns it into display data. Most lookup
 * methods switch on nameAlt against the companion's key constants to choose a title, advice text,
 * icon, colour palette or scale labels. The init methods return this so they can be chained.
 * initLimit or initWeightLimit fills limitMin and limitMax from a HealthLogDetailBean. initLevel
 * then looks hint up among the scale labels to set level. getAdviceStr and getHintColor both read
 * level, so it has to be set before either is called.
 */
package com.ixdelix.app.bean

import com.ixdelix.app.R
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.formatFloat
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import java.io.Serializable

/**
 * The value field holds the reading as text. The hint field is the label that initLevel searches
 * for, and level indexes the per-indicator label and colour arrays. The limit fields start at 0f
 * unless passed in or filled by an init method. The companion arrays are not instance state, so
 * Java serialization carries only these constructor properties.
 */
class HealthReportItemBean(
    var title: String,//健康分析标题
    var value: String,
    var level: Int,//等级
    var hint: String,//提示
    var nameAlt: String,
    var unit: String = "",
    var limitMin: Float = 0f,
    var limitMiddle: Float = 0f,
    var limitMax: Float = 0f
) : Serializable {

    /**
     * This is not a data class, so this hand-written toString is what logs show, while equals and
     * hashCode stay identity-based.
     */
    override fun toString(): String {
        return "HealthReportItemBean(title='$title', value='$value', level=$level, hint='$hint', nameAlt='$nameAlt', unit='$unit', limitMin=$limitMin, limitMiddle=$limitMiddle, limitMax=$limitMax)"
    }


    /*----------各个健康指标初始化---------*/
    fun initLevel(): HealthReportItemBean {
        // This reads getExtentValues, which builds limit-based scales from limitMin and limitMax,
        // so initLimit or initWeightLimit must run first. indexOf compares whole strings and gives
        // -1 when hint is absent. For a Weight item, hint "低" gives 0 and hint "高" gives 3.
        this.level = getExtentValues().indexOf(this.hint)
        return this
    }

    /**
     * Each bound goes from String to Float, through formatFloat, and back to Float. A null or
     * non-numeric limit stops the chain at null, and the field gets whatever getFloatOrDefault
     * returns for null. limitMiddle is left as it was.
     */
    fun initLimit(temp: HealthLogDetailBean): HealthReportItemBean {
        this.limitMin = temp.lower_limit?.toFloatOrNull()?.formatFloat()?.toFloatOrNull().getFloatOrDefault()
        this.limitMax = temp.upper_limit?.toFloatOrNull()?.formatFloat()?.toFloatOrNull().getFloatOrDefault()
        return this
    }

    /**
     * This uses the same parse chain as initLimit, but passes each bound through
     * WeightFormatter.scaleForUnit before storing it, so callers choose this one for weight-type
     * indicators.
     */
    fun initWeightLimit(temp: HealthLogDetailBean): HealthReportItemBean {
        this.limitMin = WeightFormatter.scaleForUnit(temp.lower_limit?.toFloatOrNull()?.formatFloat()?.toFloatOrNull().getFloatOrDefault())
        this.limitMax = WeightFormatter.scaleForUnit(temp.upper_limit?.toFloatOrNull()?.formatFloat()?.toFloatOrNull().getFloatOrDefault())
        return this
    }

    fun isValueValide(): Boolean {
        // Returns true only when the whole value text parses as a Float: "56.3" passes, while "--"
        // does not.
        return value.toFloatOrNull() != null
    }

    /*----------业务数据获取---------*/

    //=============指标标题
    fun getDescStr(): String {
        // The title comes from application resources. weightLevel and every unmatched key, such as
        // Bmi or Score, both get the weightLevel title string.
        val application = App.getApplicationInstance()
        return when (nameAlt) {
            Weight -> {
                application.getString(R.string.string_health_desc_weight)
            }
            weightLevel -> {//根据指数
                application.getString(R.string.string_indicator_weightLevel)
            }
            FatPercentage -> {
                application.getString(R.string.string_health_desc_fat_percentage)
            }
            FatWeight -> {
                application.getString(R.string.string_health_desc_fat_weight)
            }
            FatIndex -> {
                application.getString(R.string.string_health_desc_fat_index)
            }
            BoneWeight -> {
                application.getString(R.string.string_health_desc_bone_weight)
            }
            BoneMuscleWeight -> {
                application.getString(R.string.string_health_desc_bone_muscle_weight)
            }
            MuscleWeight -> {
                application.getString(R.string.string_health_desc_muscle_weight)
            }
            WaterWeight -> {
                application.getString(R.string.string_health_desc_water_weight)
            }
            ProteinWeight -> {
                application.getString(R.string.string_health_desc_protein_weight)
            }
            VisceralFatPercentage -> {
                application.getString(R.string.string_health_desc_visceral_fat_percentage)
            }
            else -> {
                application.getString(R.string.string_indicator_weightLevel)
            }
        }
    }

    //=============根据每个指标的等级，搜索对应提示
    //获取健康提示
    fun getAdviceStr(): String {
        // Advice is picked by nameAlt first and then by level. When initLevel leaves level at -1,
        // the inner when always takes its else branch. For example, a Weight item at -1 gets
        // string_health_high_weight, and a FatPercentage item at -1 gets the normal fat text.
        val application = App.getApplicationInstance()
        return when (nameAlt) {
            Weight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_low_weight)
                    1 -> application.getString(R.string.string_health_high_weight)
                    2 -> application.getString(R.string.string_health_high_weight_normal)
                    else -> application.getString(R.string.string_health_high_weight)
                }
            }
            // There is one advice string for each of the six weightLevelValues labels. Level 5,
            // and any level outside 0 to 4, uses the level5 text.
            weightLevel -> {//根据指数
                when (level) {
                    0 -> application.getString(R.string.string_indicator_weightLevel_level0)
                    1 -> application.getString(R.string.string_indicator_weightLevel_level1)
                    2 -> application.getString(R.string.string_indicator_weightLevel_level2)
                    3 -> application.getString(R.string.string_indicator_weightLevel_level3)
                    4 -> application.getString(R.string.string_indicator_weightLevel_level4)
                    else -> application.getString(R.string.string_indicator_weightLevel_level5)
                }
            }
            // For the fat indicators, level 0 selects the high text and 1 the low text, the
            // reverse of Weight. The meaning of each level number is therefore set per indicator,
            // not shared across them.
            FatPercentage -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_high_fat_percentage)
                    1 -> application.getString(R.string.string_health_low_fat_percentage)
                    else -> application.getString(R.string.string_health_normal_fat_percentage)
                }
            }
            FatWeight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_high_fat_weight)
                    1 -> application.getString(R.string.string_health_low_fat_weight)
                    else -> application.getString(R.string.string_health_normal_fat_weight)
                }
            }
            // Level 0 gives the normal text, 1 the higher text, and anything else the high text,
            // in the same order as visceralFatValues2.
            VisceralFatPercentage -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_normal_visceral_fat_percentage)
                    1 -> application.getString(R.string.string_health_higher_visceral_fat_percentage)
                    else -> application.getString(R.string.string_health_high_visceral_fat_percentage)
                }
            }
            // Protein, water, muscle and bone weight follow one pattern: 0 gives the low text, 1
            // the high text, and any other value, -1 included, the normal text.
            ProteinWeight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_low_protein_weight)
                    1 -> application.getString(R.string.string_health_high_protein_weight)
                    else -> application.getString(R.string.string_health_normal_protein_weight)
                }
            }
            WaterWeight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_low_water_weight)
                    1 -> application.getString(R.string.string_health_high_water_weight)
                    else -> application.getString(R.string.string_health_normal_water_weight)
                }
            }
            MuscleWeight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_low_muscle_weight)
                    1 -> application.getString(R.string.string_health_high_muscle_weight)
                    else -> application.getString(R.string.string_health_normal_muscle_weight)
                }
            }
            // Like Weight, this indicator has its own level 2 string. Its fallback reuses the
            // MuscleWeight normal text.
            BoneMuscleWeight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_low_bone_muscle_weight)
                    1 -> application.getString(R.string.string_health_high_bone_muscle_weight)
                    2 -> application.getString(R.string.string_health_high_bone_muscle_weight_normal)
                    else -> application.getString(R.string.string_health_normal_muscle_weight)
                }
            }
            BoneWeight -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_low_bone_weight)
                    1 -> application.getString(R.string.string_health_high_bone_weight)
                    else -> application.getString(R.string.string_health_normal_bone_weight)
                }
            }
            // Three advice texts cover the five fatIndexValues labels, so levels 2 through 4 and
            // -1 all give the normal text.
            FatIndex -> {
                when (level) {
                    0 -> application.getString(R.string.string_health_high_fat_index)
                    1 -> application.getString(R.string.string_health_low_fat_index)
                    else -> application.getString(R.string.string_health_normal_fat_index)

                }
            }
            else -> {
                // Keys without a branch, such as Bmi, BodyAge or height, get the low bone weight
                // advice.
                application.getString(R.string.string_health_low_bone_weight)
            }
        }

    }

    //=============提示指标的图标
    fun getDescIcon(): Int {
        // Returns a drawable resource id. weightLevel has no branch here, so it shares the default
        // icon with every unmatched key.
        return when (nameAlt) {
            Weight -> {
                R.drawable.ic_weight
            }
            FatPercentage -> {
                R.drawable.ic_fat_percentage
            }
            FatWeight -> {
                R.drawable.ic_fat_weight
            }
            MuscleWeight -> {
                R.drawable.ic_muscle_weight
            }
            BoneMuscleWeight -> {
                R.drawable.ic_bone_muscle_weight
            }
            WaterWeight -> {
                R.drawable.ic_water_weight_normal
            }
            ProteinWeight -> {
                R.drawable.ic_protein_weight
            }
            BoneWeight -> {
                R.drawable.ic_bone_weight
            }
            VisceralFatPercentage -> {
                R.drawable.ic_visceral_fat_percentage_normal
            }
            FatIndex -> {
                R.drawable.ic_fat_index
            }
            else -> {
                R.drawable.ic_health_item_default
            }
        }
    }

    //=============控制不同等级value颜色的hint or advice内容、value颜色
    fun getHintColor(): Int {
        // getOrNull yields null for a negative level or one past the palette's end, for example
        // -1, or 3 on the three-entry weightColors. In that case getIntOrDefault is handed the
        // bad-level colour as its fallback. The result is a colour resource id, not a resolved
        // colour value.
        return getHintColors().getOrNull(level).getIntOrDefault(R.color.string_health_item_bad_level)
    }

    fun getHintColors(): Array<Int> {
        // Each palette is indexed by level, so position i must line up with the level order the
        // same indicator uses in getAdviceStr. Unmatched keys reuse weightLevelColors.
        return when (nameAlt) {
            Weight -> {
                weightColors
            }
            weightLevel -> {
                weightLevelColors
            }
            FatPercentage -> {
                fatPercentageColors
            }
            FatWeight -> {
                fatWeightColors
            }
            VisceralFatPercentage -> {
                visceralFatColors
            }
            ProteinWeight -> {
                proteinWeightColors
            }
            WaterWeight -> {
                waterWeightColors
            }
            MuscleWeight -> {
                muscleWeightColors
            }
            BoneMuscleWeight -> {
                boneMuscleWeightColors
            }
            BoneWeight -> {
                boneWeightColors
            }
            FatIndex -> {
                fatIndexColors
            }
            else -> {
                weightLevelColors
            }
        }
    }

    //=============标尺所对应的字段
    fun getExtentValues(): Array<String> {
        // Returns the labels whose positions define level. Weight and the mass-type indicators get
        // four entries from getLimitValues. The two fat indicators get five from
        // getLimitValuesWithMiddle. weightLevel, VisceralFatPercentage and FatIndex use fixed
        // companion arrays, and unmatched keys fall back to fatIndexValues. The limit-based arrays
        // are rebuilt on each call from the current limits.
        return when (nameAlt) {
            Weight -> {
                getLimitValues()
            }
            weightLevel -> {
                weightLevelValues
            }
            FatPercentage -> {
                getLimitValuesWithMiddle()
            }
            FatWeight -> {
                getLimitValuesWithMiddle()

            }
            VisceralFatPercentage -> {
                visceralFatValues
            }
            ProteinWeight -> {
                getLimitValues()
            }
            WaterWeight -> {
                getLimitValues()
            }
            MuscleWeight -> {
                getLimitValues()
            }
            BoneMuscleWeight -> {
                getLimitValues()
            }
            BoneWeight -> {
                getLimitValues()
            }
            FatIndex -> {
                fatIndexValues
            }
            else -> {
                fatIndexValues
            }
        }
    }

    //内脏脂肪指数等级: 0:正常 1:超标 2:高
    fun getExtentValues2(): Array<String> {
        // Only VisceralFatPercentage has this second label set. Every other key gets a new empty
        // array, and indexing that array throws ArrayIndexOutOfBoundsException.
        return if (nameAlt == VisceralFatPercentage) {
            visceralFatValues2
        } else {
            arrayOf()
        }
    }

    fun getLimitValues(): Array<String> {
        // Builds the low label, limitMin, limitMax and the high label, in that order. The when
        // checks 0 and 3 before 1 and sends index 2 to else. Float.toString always keeps a
        // decimal, so limits of 18.5f and 24f give "低", "18.5", "24.0", "高". A hint must use that
        // exact text to be found by initLevel.
        return Array(4) { i ->
            when (i) {
                0 -> {
                    "低"
                }
                3 -> {
                    "高"
                }
                1 -> {
                    limitMin.toString()
                }
                else -> {
                    limitMax.toString()
                }
            }
        }
    }

    fun getLimitValuesWithMiddle(): Array<String> {
        // This five-slot variant puts limitMiddle at index 2 and reaches limitMax at index 3
        // through else. Limits of 10f, 20f and 30f yield "低", "10.0", "20.0", "30.0", "高".
        return Array(5) { i ->
            when (i) {
                0 -> {
                    "低"
                }
                4 -> {
                    "高"
                }
                1 -> {
                    limitMin.toString()
                }
                2 -> {
                    limitMiddle.toString()
                }
                else -> {
                    limitMax.toString()
                }
            }
        }
    }

    companion object {
        /**
         * These string keys are compared with nameAlt. The keys from Bmi to height have no branch
         * in this class's lookups, so each method returns its else result for them.
         */
        val Weight = "Weight"
        val FatPercentage = "FatPercentage"
        val FatWeight = "FatWeight"
        val VisceralFatPercentage = "VisceralFatPercentage"
        val ProteinWeight = "ProteinWeight"
        val WaterWeight = "WaterWeight"
        val MuscleWeight = "MuscleWeight"
        val BoneMuscleWeight = "BoneMuscleWeight"
        val BoneWeight = "BoneWeight"
        val FatIndex = "FatIndex"
        val weightLevel = "weightLevel"
        val Bmi = "Bmi"
        val Bmr = "Bmr"
        val BodyAge = "BodyAge"
        val Score = "Score"
        val physique = "physique"
        val gender = "gender"
        val height = "height"

        /**
         * Each entry is a colour resource id, and the entry at position i colours level i of that
         * indicator.
         */
        val weightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level
        )

        /**
         * Six entries, one per weightLevelValues label. getHintColors also uses this palette for
         * unmatched keys.
         */
        val weightLevelColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_Hint_text_color,
                R.color.string_health_item_over_level,
                R.color.string_health_item_serious_level,
                R.color.string_health_item_high_level
        )

        /**
         * Four entries, one per label from getLimitValuesWithMiddle, except the high-end fifth
         * slot, which reaches getHintColor's fallback.
         */
        val fatPercentageColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level,
                R.color.string_health_item_serious_level
        )

        val fatWeightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level,
                R.color.string_health_item_serious_level
        )

        /**
         * This palette has no normal colour. Its three entries follow the order of
         * visceralFatValues2.
         */
        val visceralFatColors = arrayOf(
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level,
                R.color.string_health_item_serious_level
        )

        val boneWeightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level
        )
        val proteinWeightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level
        )

        val waterWeightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level
        )

        val boneMuscleWeightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level
        )

        val muscleWeightColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_over_level
        )

        /**
         * Five entries to match the five fatIndexValues labels, with levels 0 and 1 sharing the
         * normal colour.
         */
        val fatIndexColors = arrayOf(
                R.color.string_health_item_normal_level,
                R.color.string_health_item_normal_level,
                R.color.string_health_item_bad_level,
                R.color.string_health_item_Hint_text_color,
                R.color.string_health_item_high_level
        )

        /**
         * Fixed labels whose index becomes level for weightLevel items, so hint must equal one of
         * them exactly.
         */
        val weightLevelValues = arrayOf(
                "较轻",
                "正常",
                "轻度肥胖",
                "中度肥胖",
                "重度肥胖",
                "极度肥胖"
        )

        /**
         * Five fixed labels that FatIndex and every unmatched key use as the scale.
         */
        val fatIndexValues = arrayOf(
                "过低",
                "偏低",
                "正常",
                "偏高",
                "过高"
        )

        /**
         * The two numeric entries at indices 1 and 2 are the scale's boundary labels, and the
         * outer slots pad the array to five positions.
         */
        val visceralFatValues = arrayOf(
                //占位字串
                "",
                "10.0",
                "14.0",
                //占位字串
                ""
        )

        /**
         * Level names for the visceral fat scale returned by getExtentValues2. Their order matches
         * the inner when in getAdviceStr and the three visceralFatColors.
         */
        val visceralFatValues2 = arrayOf(
                "正常",
                "超标",
                "高"
        )

        //女生 机体脂肪临界值
        val fatLimitPercentageValuesGirl = arrayOf(18f, 22f, 26f)
        //男生 机体脂肪临界值
        val fatLimitPercentageValuesBoy = arrayOf(16f, 20f, 24f)

    }
}
