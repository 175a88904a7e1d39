/*
 * Builds a body-composition report from a list of measurement records. The companion's
 * matchiEvaluation looks up each metric by its alternative name, wraps it in a
 * HealthReportItemBean with a title, value, level, status text and limits, and stores it on a new
 * result. Some items are derived from earlier ones, so the build order matters: fat percentage
 * feeds the obesity level, BMI and height feed the weight limits, and weight feeds the fat-weight
 * limits. The instance members then read the filled fields to pick a score icon, a body image, a
 * fat-free weight string and a colour by gender.
 */
package com.ixdelix.app.bean

import android.graphics.Color
import androidx.annotation.ColorInt
import com.ixdelix.app.R
import com.ixdelix.app.app.bean.HealthDetailsBean
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.formatFloat
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.roundToFloat
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.dratavan.android.lib.extension.log
import java.io.Serializable

/**
 * A mutable holder in which each item field stays null when its record is absent from the logs.
 * The string fields start as "--", but matchiEvaluation assigns bmrValue, bodyAge, score and
 * bmiValue unconditionally, so their final content comes from the records and orDefault, not from
 * that initial value.
 */
class HealthReportAnalyzeResultBean : Serializable {

    var weightStateText: HealthReportItemBean? = null
    var fatPercentageStateText: HealthReportItemBean? = null
    var weightLevelStateText: HealthReportItemBean? = null
    var boneMuscleWeightStateText: HealthReportItemBean? = null
    var proteinWeightStateText: HealthReportItemBean? = null
    var waterWeightStateText: HealthReportItemBean? = null
    var fatWeightStateText: HealthReportItemBean? = null
    var boneWeightStateText: HealthReportItemBean? = null
    var muscleWeightStateText: HealthReportItemBean? = null
    var visceralFatPercentageStateText: HealthReportItemBean? = null
    var bmiItemBean: HealthReportItemBean? = null
    /**
     * Despite the name this holds an item, not text; its level is what getBodyImage switches on.
     */
    var physiqueStr: HealthReportItemBean? = null
    var fatIndex: HealthReportItemBean? = null
    var bmrValue: String? = "--"
    var bmiValue: String? = "--"
    var score: String? = "--"
    /**
     * Whole number taken by truncating the recorded height, which the weight block divides by 100
     * to get metres.
     */
    var height: Int? = null
    var bodyAge: String? = "--"
    /**
     * Compared only against "男" (male); any other content, including the empty default, is treated
     * as female by every branch in this class.
     */
    var gender: String = ""

    /**
     * The parsed score is classified against the thresholds 75, 80 and 85. Results 1 to 3 each map
     * to an icon, and any other result returns 0, so callers get no resource id in that case. An
     * unparseable or null score goes through getFloatOrDefault before classification.
     */
    fun getScoreImage(): Int {
        val scoreF = getFloatOrDefault(score?.toFloatOrNull())
        return when (HealthDetailsBean.getPartType(scoreF, 75f, 80f, 85f)) {
            1 -> R.mipmap.report_icon_jkfs
            2 -> R.mipmap.report_icon_cjfs
            3 -> R.mipmap.report_icon_bjfs
            else -> 0
        }
    }

    /**
     * Levels 2 to 9 each select their own picture per gender. Any other level, including the one
     * produced when physiqueStr is null, falls back to the standard picture.
     */
    fun getBodyImage(man: Boolean): Int {
        return if (man) {
            when (getIntOrDefault(physiqueStr?.level)) {
                2 -> R.mipmap.report_body_male_biankeshou
                3 -> R.mipmap.report_body_male_fanqie
                4 -> R.mipmap.report_body_male_guoqie
                5 -> R.mipmap.report_body_male_benniu
                6 -> R.mipmap.report_body_male_shuianniu
                7 -> R.mipmap.report_body_male_biankemao
                8 -> R.mipmap.report_body_male_biankexiong
                9 -> R.mipmap.report_body_male_biankehuan
                else -> R.mipmap.report_body_male_standard
            }
        } else {
            when (getIntOrDefault(physiqueStr?.level)) {
                2 -> R.mipmap.report_body_female_biankeshou
                3 -> R.mipmap.report_body_female_fanqie
                4 -> R.mipmap.report_body_female_guoqie
                5 -> R.mipmap.report_body_female_benniu
                6 -> R.mipmap.report_body_female_shuianniu
                7 -> R.mipmap.report_body_female_biankemao
                8 -> R.mipmap.report_body_female_biankexiong
                9 -> R.mipmap.report_body_female_biankehuan
                else -> R.mipmap.report_body_female_standard
            }
        }
    }

    /**
     * Parses both stored weight strings back to floats and subtracts fat weight from body weight.
     * For example, values "70" and "14" give formatFloat(56f) followed by the current unit. A
     * missing item contributes getFloatOrDefault's fallback instead.
     */
    fun getFft(): String {
        val weight = getFloatOrDefault(weightStateText?.value?.toFloatOrNull())
        val fatWeight = getFloatOrDefault(fatWeightStateText?.value?.toFloatOrNull())
        return formatFloat(weight - fatWeight) + WeightFormatter.getUnit()
    }

    /**
     * Each read parses one of two fixed hex colours: the first when gender is "男", the second for
     * any other value.
     */
    @get:ColorInt
    val visistorBgColor: Int
        get() = Color.parseColor(if (gender == "男") "#3BC6FF" else "#F86FE6")

    companion object {
        // Each metric block runs only when its record exists, so absent metrics leave their fields
        // null. The fat percentage block must run before the obesity level block, BMI and height
        // before weight, and weight before fat weight, because each later block reads the result
        // fields set by the earlier one.
        fun matchiEvaluation(logs: List<HealthLogDetailBean>): HealthReportAnalyzeResultBean {
            val result = HealthReportAnalyzeResultBean()
            val genderBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.gender)
            result.gender = genderBean?.value.orDefault()
            // Selects both the per-gender limit tables and the 1/0 flag passed to getFatType.
            val isMan = result.gender == "男"
            val fatPercentageBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.FatPercentage)
            if (fatPercentageBean != null) {
                var value = getFloatOrDefault(fatPercentageBean.value?.toFloatOrNull())
                // values below 1 are fractions, convert them to percent
                if (value < 1) value *= 100
                // The classifier receives a fraction, so 0.18 and 18 both become value 18 here and
                // pass 0.18. A stored value of exactly 1 is not scaled, so it stays 1 and passes
                // 0.01.
                val fat = HealthDetailsBean.getFatPercentageType(isMan, value / 100)
                // This text is used only when the record has no status_text; a level outside 0 to
                // 3 falls back to "正常".
                val fatText = (arrayOf("低", "正常", "较高", "高").getOrNull(fat)).orDefault("正常")
                val fatPercentageItem = HealthReportItemBean(
                    "体脂率",
                    formatFloat(value),
                    fat, fatPercentageBean.status_text.orDefault(fatText),
                    fatPercentageBean.name_alt.orDefault(),
                    "%"
                )
                // Limits come from indexes 0 to 2 of the per-gender percentage tables, so each
                // table needs at least three entries. The fat-weight block reuses the same tables.
                if (isMan) {
                    fatPercentageItem.limitMin = HealthReportItemBean.fatLimitPercentageValuesBoy[0]
                    fatPercentageItem.limitMiddle = HealthReportItemBean.fatLimitPercentageValuesBoy[1]
                    fatPercentageItem.limitMax = HealthReportItemBean.fatLimitPercentageValuesBoy[2]
                } else {
                    fatPercentageItem.limitMin = HealthReportItemBean.fatLimitPercentageValuesGirl[0]
                    fatPercentageItem.limitMiddle = HealthReportItemBean.fatLimitPercentageValuesGirl[1]
                    fatPercentageItem.limitMax = HealthReportItemBean.fatLimitPercentageValuesGirl[2]
                }
                // The hint becomes the word for the level when the level is 0 to 3; otherwise it
                // keeps whatever the constructor set.
                fatPercentageItem.hint = (arrayOf("低", "正常", "较高", "高").getOrNull(fat)).orDefault(fatPercentageItem.hint)
                result.fatPercentageStateText = fatPercentageItem
            }
            val weightLevelBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.weightLevel)
            if (weightLevelBean != null) {
                // The level is computed from the fat percentage item's value, which is already in
                // percent form. If that block did not run, getFloatOrDefault's fallback is
                // classified instead.
                val weightLevelItem = HealthReportItemBean(
                    "肥胖等级",
                    weightLevelBean.status_text.orDefault(),
                    HealthDetailsBean.getFatType(if (isMan) 1 else 0, getFloatOrDefault(result.fatPercentageStateText?.value?.toFloatOrNull())),
                    weightLevelBean.status_text.orDefault(),
                    weightLevelBean.name_alt.orDefault()
                )
                // Indexes 0 to 5 pick an obesity word; any other level leaves the constructor's
                // hint.
                weightLevelItem.hint = (arrayOf("较轻", "正常", "轻度肥胖", "中度肥胖", "重度肥胖", "极度肥胖").getOrNull(weightLevelItem.level)).orDefault(weightLevelItem.hint)
                // The displayed value is replaced by the hint, so the status_text passed as the
                // value above is overwritten.
                weightLevelItem.value = weightLevelItem.hint
                result.weightLevelStateText = weightLevelItem
            }
            result.bmrValue = (HealthLogBean.findByNameAlt(logs, HealthReportItemBean.Bmr)?.value).orDefault()
            result.bodyAge = (HealthLogBean.findByNameAlt(logs, HealthReportItemBean.BodyAge)?.value).orDefault()
            // When the record or its value is missing, score becomes null rather than keeping
            // "--", and getScoreImage then parses that null.
            val scoreBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.Score)
            result.score = scoreBean?.value?.let { it.orDefault() }
            val bmiBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.Bmi)
            result.bmiValue = bmiBean?.value.orDefault()
            // The level is judged against the record's own lower and upper limits. initLimit then
            // fills the limits that the weight block reads.
            if (bmiBean != null) {
                result.bmiItemBean = HealthReportItemBean(
                    "Bmi",
                    bmiBean.value.orDefault(),
                    getThreePartTypeByTemp(bmiBean),
                    bmiBean.status_text.orDefault(),
                    bmiBean.name_alt.orDefault()
                ).initLimit(bmiBean)
            }
            val heightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.height)
            log("身高：" + getFloatOrDefault(heightBean?.value?.toFloatOrNull()).toInt())
            // Truncates the value, for example 172.8 becomes 172; the same truncated value is used
            // for the weight limits.
            result.height = getFloatOrDefault(heightBean?.value?.toFloatOrNull()).toInt()
            val weightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.Weight)
            if (weightBean != null) {
                // The starting level and fallback status text come from the BMI level. Below, the
                // level is recomputed, but the status text is kept.
                val weightItem = HealthReportItemBean("体重",
                    WeightFormatter.formatWeightString(weightBean.value.orDefault()),
                    getIntOrDefault(result.bmiItemBean?.level),
                    weightBean.status_text.orDefault(HealthDetailsBean.getThreePartValueByType(getIntOrDefault(result.bmiItemBean?.level))),
                    weightBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                )
                // weight limits derived from the BMI limits and the height in metres
                val height = getIntOrDefault(result.height).toFloat() / 100
                // For example, with BMI limits of 18.5 and 24 and a height of 170, height is 1.7
                // and its square 2.89. That gives 53.465, rounded to 53.5, and 69.36, rounded to
                // 69.4, before scaleForUnit.
                weightItem.limitMin = WeightFormatter.scaleForUnit(roundToFloat(getFloatOrDefault(result.bmiItemBean?.limitMin) * Math.pow(height.toDouble(), 2.0), 1))
                weightItem.limitMax = WeightFormatter.scaleForUnit(roundToFloat(getFloatOrDefault(result.bmiItemBean?.limitMax) * Math.pow(height.toDouble(), 2.0), 1))
                // Replaces the BMI-derived level by comparing the formatted weight with the two
                // scaled limits.
                weightItem.level = HealthDetailsBean.getPartType(getFloatOrDefault(weightItem.value.toFloatOrNull()), weightItem.limitMin, weightItem.limitMax)
                // Indexes 0 to 2 give low, normal or high; any other level keeps the previous
                // hint.
                weightItem.hint = (arrayOf("低", "正常", "高").getOrNull(weightItem.level)).orDefault(weightItem.hint)
                result.weightStateText = weightItem
            }
            // turns a fat percentage limit into a weight based on the measured body weight
            val scale = { it: Float -> roundToFloat(it / 100 * getFloatOrDefault(result.weightStateText?.value?.toFloatOrNull())) }
            // The scale lambda reads result.weightStateText only when it is called, so these
            // limits use the weight set above. For example, with 70 kg, a table value of 20 gives
            // 14. Without a weight item, the fallback weight is used instead.
            val fatWeightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.FatWeight)
            if (fatWeightBean != null) {
                val fatWeightItem = HealthReportItemBean("脂肪",
                    WeightFormatter.formatWeightString(fatWeightBean.value.orDefault()), 0,
                    fatWeightBean.status_text.orDefault(),
                    fatWeightBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                )
                if (isMan) {
                    fatWeightItem.limitMin = scale(HealthReportItemBean.fatLimitPercentageValuesBoy[0])
                    fatWeightItem.limitMiddle = scale(HealthReportItemBean.fatLimitPercentageValuesBoy[1])
                    fatWeightItem.limitMax = scale(HealthReportItemBean.fatLimitPercentageValuesBoy[2])
                } else {
                    fatWeightItem.limitMin = scale(HealthReportItemBean.fatLimitPercentageValuesGirl[0])
                    fatWeightItem.limitMiddle = scale(HealthReportItemBean.fatLimitPercentageValuesGirl[1])
                    fatWeightItem.limitMax = scale(HealthReportItemBean.fatLimitPercentageValuesGirl[2])
                }
                // Three thresholds give four bands, matching the four-word array on the next line.
                // The value is parsed with parseFloatOrZero rather than getFloatOrDefault.
                fatWeightItem.level = HealthDetailsBean.getPartType(CommonUtils.parseFloatOrZero(fatWeightItem.value), fatWeightItem.limitMin, fatWeightItem.limitMiddle, fatWeightItem.limitMax)
                fatWeightItem.hint = (arrayOf("低", "正常", "较高", "高").getOrNull(fatWeightItem.level)).orDefault(fatWeightItem.hint)
                result.fatWeightStateText = fatWeightItem
            }
            // The level is judged against the record's own lower and upper limits. initWeightLimit
            // then takes the record's limits before the hint is chosen.
            val muscleBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.MuscleWeight)
            if (muscleBean != null) {
                val muscleItem = HealthReportItemBean("肌肉",
                    WeightFormatter.formatWeightString(muscleBean.value.orDefault()),
                    getThreePartTypeByTemp(muscleBean),
                    muscleBean.status_text.orDefault(),
                    muscleBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                ).initWeightLimit(muscleBean)
                // A level outside 0 to 2 keeps the constructor's hint.
                muscleItem.hint = (arrayOf("低", "正常", "高").getOrNull(muscleItem.level)).orDefault(muscleItem.hint)
                result.muscleWeightStateText = muscleItem
            }
            // Skeletal muscle follows the same pattern as muscle: the level comes from the
            // record's limits, then initWeightLimit, then the hint.
            val boneMuscleBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.BoneMuscleWeight)
            if (boneMuscleBean != null) {
                val boneMuscleItem = HealthReportItemBean("骨骼肌",
                    WeightFormatter.formatWeightString(boneMuscleBean.value.orDefault()),
                    getThreePartTypeByTemp(boneMuscleBean),
                    boneMuscleBean.status_text.orDefault(),
                    boneMuscleBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                ).initWeightLimit(boneMuscleBean)
                boneMuscleItem.hint = (arrayOf("低", "正常", "高").getOrNull(boneMuscleItem.level)).orDefault(boneMuscleItem.hint)
                result.boneMuscleWeightStateText = boneMuscleItem
            }
            // Water follows the same pattern as muscle.
            val waterBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.WaterWeight)
            if (waterBean != null) {
                val waterItem = HealthReportItemBean("水分",
                    WeightFormatter.formatWeightString(waterBean.value.orDefault()),
                    getThreePartTypeByTemp(waterBean),
                    waterBean.status_text.orDefault(),
                    waterBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                ).initWeightLimit(waterBean)
                waterItem.hint = (arrayOf("低", "正常", "高").getOrNull(waterItem.level)).orDefault(waterItem.hint)
                result.waterWeightStateText = waterItem
            }
            // Protein follows the same pattern as muscle.
            val proteinBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.ProteinWeight)
            if (proteinBean != null) {
                val proteinItem = HealthReportItemBean("蛋白质",
                    WeightFormatter.formatWeightString(proteinBean.value.orDefault()),
                    getThreePartTypeByTemp(proteinBean),
                    proteinBean.status_text.orDefault(),
                    proteinBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                ).initWeightLimit(proteinBean)
                proteinItem.hint = (arrayOf("低", "正常", "高").getOrNull(proteinItem.level)).orDefault(proteinItem.hint)
                result.proteinWeightStateText = proteinItem
            }
            // Bone follows the same pattern as muscle.
            val boneWeightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.BoneWeight)
            if (boneWeightBean != null) {
                val boneWeightItem = HealthReportItemBean("骨质",
                    WeightFormatter.formatWeightString(boneWeightBean.value.orDefault()),
                    getThreePartTypeByTemp(boneWeightBean),
                    boneWeightBean.status_text.orDefault(),
                    boneWeightBean.name_alt.orDefault(),
                    WeightFormatter.getUnit()
                ).initWeightLimit(boneWeightBean)
                boneWeightItem.hint = (arrayOf("低", "正常", "高").getOrNull(boneWeightItem.level)).orDefault(boneWeightItem.hint)
                result.boneWeightStateText = boneWeightItem
            }
            val visceralFatBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.VisceralFatPercentage)
            if (visceralFatBean != null) {
                // Unlike the weight items, the value is kept unformatted and the level uses the
                // fixed thresholds 10 and 14 instead of the record's limits.
                val visceralFatItem = HealthReportItemBean("内脏脂肪",
                    visceralFatBean.value.orDefault(),
                    HealthDetailsBean.getPartType(getFloatOrDefault(visceralFatBean.value?.toFloatOrNull()), 10f, 14f),
                    visceralFatBean.status_text.orDefault(),
                    visceralFatBean.name_alt.orDefault()
                )
                // The three words correspond to the two-threshold bands; any other level keeps the
                // constructor's hint.
                visceralFatItem.hint = (arrayOf("正常", "超标", "高").getOrNull(visceralFatItem.level)).orDefault(visceralFatItem.hint)
                result.visceralFatPercentageStateText = visceralFatItem
            }
            val physiqueBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.physique)
            if (physiqueBean != null) {
                // The level is derived from the physique text by getPhysiqueType and later drives
                // getBodyImage.
                result.physiqueStr = HealthReportItemBean("体型", physiqueBean.value.orDefault(), HealthDetailsBean.getPhysiqueType(physiqueBean.value.orDefault()), physiqueBean.status_text.orDefault(), physiqueBean.name_alt.orDefault())
            }
            val fatIndexBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.FatIndex)
            if (fatIndexBean != null) {
                // The status text serves as both the value and the status. The level starts at 0
                // and is then set by initLevel.
                result.fatIndex = HealthReportItemBean("体脂指数",
                    fatIndexBean.status_text.orDefault(),
                    0,
                    fatIndexBean.status_text.orDefault(),
                    fatIndexBean.name_alt.orDefault()
                ).initLevel()
            }
            return result
        }

        // Missing or unparseable value, lower_limit or upper_limit each fall back through
        // getFloatOrDefault before classification, so a null record is accepted.
        private fun getThreePartTypeByTemp(healthLogDetailBean: HealthLogDetailBean?): Int {
            return HealthDetailsBean.getPartType(getFloatOrDefault(healthLogDetailBean?.value?.toFloatOrNull()), getFloatOrDefault(healthLogDetailBean?.lower_limit?.toFloatOrNull()), getFloatOrDefault(healthLogDetailBean?.upper_limit?.toFloatOrNull()))
        }

        fun getTypeByLevelName(str: String): Int {
            // Exact match only: "低", "中" and "高" give 0, 1 and 2, and any other string gives -1.
            return mutableListOf("低", "中", "高").indexOf(str)
        }
    }
}
