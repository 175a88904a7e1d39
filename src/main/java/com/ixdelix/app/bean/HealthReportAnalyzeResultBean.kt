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
    var physiqueStr: HealthReportItemBean? = null
    var fatIndex: HealthReportItemBean? = null
    var bmrValue: String? = "--"
    var bmiValue: String? = "--"
    var score: String? = "--"
    var height: Int? = null
    var bodyAge: String? = "--"
    var gender: String = ""

    fun getScoreImage(): Int {
        val scoreF = getFloatOrDefault(score?.toFloatOrNull())
        return when (HealthDetailsBean.getPartType(scoreF, 75f, 80f, 85f)) {
            1 -> R.mipmap.report_icon_jkfs
            2 -> R.mipmap.report_icon_cjfs
            3 -> R.mipmap.report_icon_bjfs
            else -> 0
        }
    }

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

    fun getFft(): String {
        val weight = getFloatOrDefault(weightStateText?.value?.toFloatOrNull())
        val fatWeight = getFloatOrDefault(fatWeightStateText?.value?.toFloatOrNull())
        return formatFloat(weight - fatWeight) + WeightFormatter.getUnit()
    }

    @get:ColorInt
    val visistorBgColor: Int
        get() = Color.parseColor(if (gender == "男") "#3BC6FF" else "#F86FE6")

    companion object {
        fun matchiEvaluation(logs: List<HealthLogDetailBean>): HealthReportAnalyzeResultBean {
            val result = HealthReportAnalyzeResultBean()
            val genderBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.gender)
            result.gender = orDefault(genderBean?.value)
            val isMan = result.gender == "男"
            val fatPercentageBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.fatPercentage)
            if (fatPercentageBean != null) {
                var value = getFloatOrDefault(fatPercentageBean.value?.toFloatOrNull())
                // values below 1 are fractions, convert them to percent
                if (value < 1) value *= 100
                val fat = HealthDetailsBean.getFatPercentageType(isMan, value / 100)
                val fatText = orDefault(arrayOf("低", "正常", "较高", "高").getOrNull(fat), "正常")
                val fatPercentageItem = HealthReportItemBean(
                    "体脂率",
                    formatFloat(value),
                    fat, orDefault(fatPercentageBean.status_text, fatText),
                    orDefault(fatPercentageBean.name_alt),
                    "%"
                )
                if (isMan) {
                    fatPercentageItem.limitMin = HealthReportItemBean.fatLimitPercentageValuesBoy[0]
                    fatPercentageItem.limitMiddle = HealthReportItemBean.fatLimitPercentageValuesBoy[1]
                    fatPercentageItem.limitMax = HealthReportItemBean.fatLimitPercentageValuesBoy[2]
                } else {
                    fatPercentageItem.limitMin = HealthReportItemBean.fatLimitPercentageValuesGirl[0]
                    fatPercentageItem.limitMiddle = HealthReportItemBean.fatLimitPercentageValuesGirl[1]
                    fatPercentageItem.limitMax = HealthReportItemBean.fatLimitPercentageValuesGirl[2]
                }
                fatPercentageItem.hint = orDefault(arrayOf("低", "正常", "较高", "高").getOrNull(fat), fatPercentageItem.hint)
                result.fatPercentageStateText = fatPercentageItem
            }
            val weightLevelBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.weightLevel)
            if (weightLevelBean != null) {
                val weightLevelItem = HealthReportItemBean(
                    "肥胖等级",
                    orDefault(weightLevelBean.status_text),
                    HealthDetailsBean.getFatType(if (isMan) 1 else 0, getFloatOrDefault(result.fatPercentageStateText?.value?.toFloatOrNull())),
                    orDefault(weightLevelBean.status_text),
                    orDefault(weightLevelBean.name_alt)
                )
                weightLevelItem.hint = orDefault(arrayOf("较轻", "正常", "轻度肥胖", "中度肥胖", "重度肥胖", "极度肥胖").getOrNull(weightLevelItem.level), weightLevelItem.hint)
                weightLevelItem.value = weightLevelItem.hint
                result.weightLevelStateText = weightLevelItem
            }
            result.bmrValue = orDefault(HealthLogBean.findByNameAlt(logs, HealthReportItemBean.bmr)?.value)
            result.bodyAge = orDefault(HealthLogBean.findByNameAlt(logs, HealthReportItemBean.bodyAge)?.value)
            val scoreBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.score)
            result.score = scoreBean?.value?.let { orDefault(it) }
            val bmiBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.bmi)
            result.bmiValue = orDefault(bmiBean?.value)
            if (bmiBean != null) {
                result.bmiItemBean = HealthReportItemBean(
                    "Bmi",
                    orDefault(bmiBean.value),
                    getThreePartTypeByTemp(bmiBean),
                    orDefault(bmiBean.status_text),
                    orDefault(bmiBean.name_alt)
                ).initLimit(bmiBean)
            }
            val heightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.height)
            log("身高：" + getFloatOrDefault(heightBean?.value?.toFloatOrNull()).toInt())
            result.height = getFloatOrDefault(heightBean?.value?.toFloatOrNull()).toInt()
            val weightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.weight)
            if (weightBean != null) {
                val weightItem = HealthReportItemBean("体重",
                    WeightFormatter.formatWeightString(orDefault(weightBean.value)),
                    getIntOrDefault(result.bmiItemBean?.level),
                    orDefault(weightBean.status_text, HealthDetailsBean.getThreePartValueByType(getIntOrDefault(result.bmiItemBean?.level))),
                    orDefault(weightBean.name_alt),
                    WeightFormatter.getUnit()
                )
                // weight limits derived from the BMI limits and the height in metres
                val height = getIntOrDefault(result.height).toFloat() / 100
                weightItem.limitMin = WeightFormatter.scaleForUnit(roundToFloat(getFloatOrDefault(result.bmiItemBean?.limitMin) * Math.pow(height.toDouble(), 2.0), 1))
                weightItem.limitMax = WeightFormatter.scaleForUnit(roundToFloat(getFloatOrDefault(result.bmiItemBean?.limitMax) * Math.pow(height.toDouble(), 2.0), 1))
                weightItem.level = HealthDetailsBean.getPartType(getFloatOrDefault(weightItem.value.toFloatOrNull()), weightItem.limitMin, weightItem.limitMax)
                weightItem.hint = orDefault(arrayOf("低", "正常", "高").getOrNull(weightItem.level), weightItem.hint)
                result.weightStateText = weightItem
            }
            // turns a fat percentage limit into a weight based on the measured body weight
            val scale = { it: Float -> roundToFloat(it / 100 * getFloatOrDefault(result.weightStateText?.value?.toFloatOrNull())) }
            val fatWeightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.fatWeight)
            if (fatWeightBean != null) {
                val fatWeightItem = HealthReportItemBean("脂肪",
                    WeightFormatter.formatWeightString(orDefault(fatWeightBean.value)), 0,
                    orDefault(fatWeightBean.status_text),
                    orDefault(fatWeightBean.name_alt),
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
                fatWeightItem.level = HealthDetailsBean.getPartType(CommonUtils.parseFloatOrZero(fatWeightItem.value), fatWeightItem.limitMin, fatWeightItem.limitMiddle, fatWeightItem.limitMax)
                fatWeightItem.hint = orDefault(arrayOf("低", "正常", "较高", "高").getOrNull(fatWeightItem.level), fatWeightItem.hint)
                result.fatWeightStateText = fatWeightItem
            }
            val muscleBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.muscleWeight)
            if (muscleBean != null) {
                val muscleItem = HealthReportItemBean("肌肉",
                    WeightFormatter.formatWeightString(orDefault(muscleBean.value)),
                    getThreePartTypeByTemp(muscleBean),
                    orDefault(muscleBean.status_text),
                    orDefault(muscleBean.name_alt),
                    WeightFormatter.getUnit()
                ).initWeightLimit(muscleBean)
                muscleItem.hint = orDefault(arrayOf("低", "正常", "高").getOrNull(muscleItem.level), muscleItem.hint)
                result.muscleWeightStateText = muscleItem
            }
            val boneMuscleBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.boneMuscleWeight)
            if (boneMuscleBean != null) {
                val boneMuscleItem = HealthReportItemBean("骨骼肌",
                    WeightFormatter.formatWeightString(orDefault(boneMuscleBean.value)),
                    getThreePartTypeByTemp(boneMuscleBean),
                    orDefault(boneMuscleBean.status_text),
                    orDefault(boneMuscleBean.name_alt),
                    WeightFormatter.getUnit()
                ).initWeightLimit(boneMuscleBean)
                boneMuscleItem.hint = orDefault(arrayOf("低", "正常", "高").getOrNull(boneMuscleItem.level), boneMuscleItem.hint)
                result.boneMuscleWeightStateText = boneMuscleItem
            }
            val waterBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.waterWeight)
            if (waterBean != null) {
                val waterItem = HealthReportItemBean("水分",
                    WeightFormatter.formatWeightString(orDefault(waterBean.value)),
                    getThreePartTypeByTemp(waterBean),
                    orDefault(waterBean.status_text),
                    orDefault(waterBean.name_alt),
                    WeightFormatter.getUnit()
                ).initWeightLimit(waterBean)
                waterItem.hint = orDefault(arrayOf("低", "正常", "高").getOrNull(waterItem.level), waterItem.hint)
                result.waterWeightStateText = waterItem
            }
            val proteinBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.proteinWeight)
            if (proteinBean != null) {
                val proteinItem = HealthReportItemBean("蛋白质",
                    WeightFormatter.formatWeightString(orDefault(proteinBean.value)),
                    getThreePartTypeByTemp(proteinBean),
                    orDefault(proteinBean.status_text),
                    orDefault(proteinBean.name_alt),
                    WeightFormatter.getUnit()
                ).initWeightLimit(proteinBean)
                proteinItem.hint = orDefault(arrayOf("低", "正常", "高").getOrNull(proteinItem.level), proteinItem.hint)
                result.proteinWeightStateText = proteinItem
            }
            val boneWeightBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.boneWeight)
            if (boneWeightBean != null) {
                val boneWeightItem = HealthReportItemBean("骨质",
                    WeightFormatter.formatWeightString(orDefault(boneWeightBean.value)),
                    getThreePartTypeByTemp(boneWeightBean),
                    orDefault(boneWeightBean.status_text),
                    orDefault(boneWeightBean.name_alt),
                    WeightFormatter.getUnit()
                ).initWeightLimit(boneWeightBean)
                boneWeightItem.hint = orDefault(arrayOf("低", "正常", "高").getOrNull(boneWeightItem.level), boneWeightItem.hint)
                result.boneWeightStateText = boneWeightItem
            }
            val visceralFatBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.visceralFatPercentage)
            if (visceralFatBean != null) {
                val visceralFatItem = HealthReportItemBean("内脏脂肪",
                    orDefault(visceralFatBean.value),
                    HealthDetailsBean.getPartType(getFloatOrDefault(visceralFatBean.value?.toFloatOrNull()), 10f, 14f),
                    orDefault(visceralFatBean.status_text),
                    orDefault(visceralFatBean.name_alt)
                )
                visceralFatItem.hint = orDefault(arrayOf("正常", "超标", "高").getOrNull(visceralFatItem.level), visceralFatItem.hint)
                result.visceralFatPercentageStateText = visceralFatItem
            }
            val physiqueBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.physique)
            if (physiqueBean != null) {
                result.physiqueStr = HealthReportItemBean("体型", orDefault(physiqueBean.value), HealthDetailsBean.getPhysiqueType(orDefault(physiqueBean.value)), orDefault(physiqueBean.status_text), orDefault(physiqueBean.name_alt))
            }
            val fatIndexBean = HealthLogBean.findByNameAlt(logs, HealthReportItemBean.fatIndex)
            if (fatIndexBean != null) {
                result.fatIndex = HealthReportItemBean("体脂指数",
                    orDefault(fatIndexBean.status_text),
                    0,
                    orDefault(fatIndexBean.status_text),
                    orDefault(fatIndexBean.name_alt)
                ).initLevel()
            }
            return result
        }

        private fun getThreePartTypeByTemp(healthLogDetailBean: HealthLogDetailBean?): Int {
            return HealthDetailsBean.getPartType(getFloatOrDefault(healthLogDetailBean?.value?.toFloatOrNull()), getFloatOrDefault(healthLogDetailBean?.lower_limit?.toFloatOrNull()), getFloatOrDefault(healthLogDetailBean?.upper_limit?.toFloatOrNull()))
        }

        fun getTypeByLevelName(str: String): Int {
            return mutableListOf("低", "中", "高").indexOf(str)
        }
    }
}
