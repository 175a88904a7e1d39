/*
 * Builds the body composition data for a health request. initDetails reads a ScaleUser and an
 * EvaluationResultBean, rounds the bean's visceral fat in place, then replaces details with one
 * HealthDetailsBean per metric. Each entry carries a label, a key and a raw value and, where
 * given, display text, a status from a HealthDetailsBean helper and min/max bounds.
 * body_fat_percentage and weight are set only through the constructor; initDetails does not touch
 * them.
 */
package com.ixdelix.app.app.bean.apiRequest

import com.ixdelix.app.app.bean.HealthDetailsBean
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.commonlibrary.extension.ColorUtils
import com.ixdelix.scalelibrary.Scale

/**
 * Both strings default to empty and do not depend on the details list.
 */
class RequestHealthData(var body_fat_percentage: String = "", var weight: String = "") {

    /**
     * Stays empty until initDetails runs; each call replaces the list rather than appending to it.
     */
    var details: ArrayList<HealthDetailsBean> = arrayListOf()

    /**
     * Fills [details] with the body composition entries of [bean] for [user].
     * The visceral fat value of [bean] is rounded to a half step first.
     *
     * @param user
     * @param bean
     */
    fun initDetails(user: Scale.ScaleUser, bean: EvaluationResultBean) {
        var weight_str = ColorUtils.formatFloat(bean.weight)
        // A formatted weight of five or more characters loses its fraction, so "102.5" becomes
        // "102" while "65.5" is kept; the result is used only in the Weight entry's display text.
        if (weight_str != null && weight_str.length >= 5) {
            weight_str = weight_str.substringBefore('.')
        }
        // toInt truncates, so va is the whole part, e.g. 7.3 gives va = 7.
        val va = bean.visceralFatPercentage.toInt()
        val visceralFatPercentage = bean.visceralFatPercentage
        // Fractions of 0.5 or more round up, those under 0.1 round down, and the rest become a
        // half: 7.6 gives 8.0, 7.05 gives 7.0, 7.3 gives 7.5.
        val rounded = if (visceralFatPercentage - va.toFloat() >= 0.5f)
            va + 1f
        else if (visceralFatPercentage - va.toFloat() < 0.1f)
            va + 0f
        else
            va + 0.5f

        // Writes into the caller's bean before the list is built, so the VisceralFatPercentage
        // entry and its status both use the rounded value.
        bean.visceralFatPercentage = rounded

        // Entries keep a fixed order. Fat percentage is shown multiplied by 100 with a % sign, and
        // its status gets the gender as user.sex == 1. The weightLevel entry reuses fatPercentage.
        // Visceral fat status uses the fixed bounds 10 and 14 instead of limits from the bean.
        details = arrayListOf<HealthDetailsBean>(
                HealthDetailsBean("性别", "gender", HealthDetailsBean.getSex(user.sex)),
                HealthDetailsBean("身高", "height", user.height.toString(), user.height.toString()),
                HealthDetailsBean("体型", "physique", HealthDetailsBean.getPhysique(bean.physique)),
                HealthDetailsBean("体重", "Weight", bean.weight.toString(), "$weight_str kg",
                        HealthDetailsBean.getWeightStatus(user.height, bean.weight, bean.bmiMin, bean.bmiMax)),
                HealthDetailsBean("Bmi", "Bmi", bean.bmi.toString(), null, null,
                        bean.bmiMin.toString(), bean.bmiMax.toString()),
                HealthDetailsBean("身体年龄", "BodyAge", bean.bodyAge.toString()),
                HealthDetailsBean("健康指数", "Score", bean.score.toString()),
                HealthDetailsBean("基础代谢", "Bmr", bean.bmr.toString()),
                HealthDetailsBean("肥胖等级", "weightLevel", bean.fatPercentage.toString(), null,
                        HealthDetailsBean.getFatStatus(user.sex, bean.fatPercentage)),
                HealthDetailsBean("体脂率", "FatPercentage", bean.fatPercentage.toString(),
                        "${ColorUtils.formatFloat(100 * bean.fatPercentage)} %",
                        HealthDetailsBean.getFatPercentageStatus(user.sex == 1, bean.fatPercentage),
                        bean.fatPercentageMin.toString(), bean.fatPercentageMax.toString()),
                HealthDetailsBean("脂肪", "FatWeight", bean.fatWeight.toString(),
                        "${ColorUtils.formatFloat(bean.fatWeight)} kg",
                        HealthDetailsBean.getFatWeight(bean),
                        bean.fatWeightMin.toString(), bean.fatWeightMax.toString()),
                HealthDetailsBean("内脏脂肪", "VisceralFatPercentage",
                        bean.visceralFatPercentage.toString(),
                        ColorUtils.formatFloat(bean.visceralFatPercentage), //内脏脂肪
                        HealthDetailsBean.getVisceralFatThreePartStatus(bean.visceralFatPercentage,
                                10.0f,
                                14.0f)),
                HealthDetailsBean("蛋白质", "ProteinWeight", bean.proteinWeight.toString(),
                        "${ColorUtils.formatFloat(bean.proteinWeight)} kg",
                        HealthDetailsBean.getThreePartStatus(bean.proteinWeight, bean.proteinWeightMin,
                                bean.proteinWeightMax), //蛋白质
                        bean.proteinWeightMin.toString(), bean.proteinWeightMax.toString()),
                HealthDetailsBean("水分", "WaterWeight", bean.waterWeight.toString(),
                        "${ColorUtils.formatFloat(bean.waterWeight)} kg",
                        HealthDetailsBean.getThreePartStatus(bean.waterWeight, bean.waterWeightMin,
                                bean.waterWeightMax), //水分
                        bean.waterWeightMin.toString(), bean.waterWeightMax.toString()),
                HealthDetailsBean("肌肉", "MuscleWeight", bean.muscleWeight.toString(),
                        "${ColorUtils.formatFloat(bean.muscleWeight)} kg",
                        HealthDetailsBean.getThreePartStatus(bean.muscleWeight, bean.muscleWeightMin,
                                bean.muscleWeightMax), //肌肉
                        bean.muscleWeightMin.toString(), bean.muscleWeightMax.toString()),
                HealthDetailsBean("骨骼肌", "BoneMuscleWeight", bean.boneMuscleWeight.toString(),
                        "${ColorUtils.formatFloat(bean.boneMuscleWeight)} kg",
                        HealthDetailsBean.getThreePartStatus(bean.boneMuscleWeight,
                                bean.boneMuscleWeightMin, bean.boneMuscleWeightMax), //骨骼肌
                        bean.boneMuscleWeightMin.toString(), bean.boneMuscleWeightMax.toString()),
                HealthDetailsBean("骨质", "BoneWeight", bean.boneWeight.toString(),
                        "${ColorUtils.formatFloat(bean.boneWeight)} kg",
                        HealthDetailsBean.getThreePartStatus(bean.boneWeight, bean.boneWeightMin,
                                bean.boneWeightMax), //骨质
                        bean.boneWeightMin.toString(), bean.boneWeightMax.toString())
        )

    }
}
