/*
 * Turns a list of named health log detail entries into one result bean whose inherited numeric
 * fields and added status-text fields can be shown together. matchiEvaluation looks up each
 * expected entry by name. It parses the entry's value, and where present its lower and upper limit
 * strings, into floats, and copies its status text. The physique entry's text is matched against
 * localized resource strings to give a code from 1 to 9, or -1 when nothing matches. getBodyImage
 * and getFft then read the fields that matchiEvaluation filled, so they are meant to be called
 * after it.
 */
package com.ixdelix.app.bean

import com.ixdelix.app.R
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter

/**
 * Adds one nullable status-text field per measurement to the inherited numeric values. Each starts
 * as an empty string and is overwritten with the entry's status text, which may be null, only when
 * the matching entry exists.
 */
class EvaluationResultStateBean : EvaluationResultBean() {

    var weightLevelStateText: String? = ""
    var weightStateText: String? = ""
    var bmrStateText: String? = ""
    var fatPercentageStateText: String? = ""
    var bmiStateText: String? = ""
    var fatWeightStateText: String? = ""
    var muscleWeightStateText: String? = ""
    var boneMuscleWeightStateText: String? = ""
    var waterWeightStateText: String? = ""
    var proteinWeightStateText: String? = ""
    var boneWeightStateText: String? = ""
    var visceralFatPercentageStateText: String? = ""
    /**
     * Raw physique text from the log entry, kept even when it matched no resource string and the
     * numeric code became -1.
     */
    var physiqueStr: String? = ""

    // Drawable of the body shape for the current physique; sex 1 uses the first image set
    fun getBodyImage(sex: Int): Int {
        return if (sex == 1) {
            // Physique codes 2 to 9 pick the image with the same number, while 1, -1 and any other
            // value fall back to image 1. For example, physique 5 gives man_body_5 when sex is 1
            // and woman_body_5 for any other sex value, and -1 gives man_body_1 or woman_body_1.
            when (physique) {
                2 -> R.drawable.man_body_2
                3 -> R.drawable.man_body_3
                4 -> R.drawable.man_body_4
                5 -> R.drawable.man_body_5
                6 -> R.drawable.man_body_6
                7 -> R.drawable.man_body_7
                8 -> R.drawable.man_body_8
                9 -> R.drawable.man_body_9
                else -> R.drawable.man_body_1
            }
        } else {
            when (physique) {
                2 -> R.drawable.woman_body_2
                3 -> R.drawable.woman_body_3
                4 -> R.drawable.woman_body_4
                5 -> R.drawable.woman_body_5
                6 -> R.drawable.woman_body_6
                7 -> R.drawable.woman_body_7
                8 -> R.drawable.woman_body_8
                9 -> R.drawable.woman_body_9
                else -> R.drawable.woman_body_1
            }
        }

    }

    /**
     * Gives the weight left after fat, in display form: the inherited weight minus fatWeight,
     * formatted by WeightFormatter and followed by its unit. With weight 70 and fatWeight 14, the
     * value formatted is 56. Both fields come from the weight entry and the fat-weight entry in
     * matchiEvaluation, and if either entry is missing its field keeps whatever the base bean
     * starts with.
     */
    fun getFft(): String {
        return WeightFormatter.formatWeight(weight - fatWeight) + WeightFormatter.getUnit()
    }

    companion object {

        /**
         * 职责：处理评估结果
         */
        fun matchiEvaluation(log: List<HealthLogDetailBean>): EvaluationResultStateBean {
            // Each block below follows one pattern: findName gives a nullable entry, and a null
            // entry leaves that measurement at its defaults. The !! assertions require non-null
            // value, lower_limit and upper_limit strings, so a null one throws
            // NullPointerException. An empty string skips that field, and a non-numeric string
            // makes toFloat throw NumberFormatException. The status text is copied even when the
            // value is empty.
            val evaluationResultStateBean = EvaluationResultStateBean()
            // The weight-level entry contributes only its status text; no number is parsed from
            // it.
            var bean: HealthLogDetailBean? = HealthLogBean.findName("\u4f53\u91cd\u7b49\u7ea7", log)
            bean?.let {
                evaluationResultStateBean.weightLevelStateText = it.status_text
            }
            bean = HealthLogBean.findName("\u4f53\u91cd", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.weight = it.value!!.toFloat()
                }
                evaluationResultStateBean.weightStateText = it.status_text
            }

            bean = HealthLogBean.findName("\u57fa\u7840\u4ee3\u8c22", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.bmr = it.value!!.toFloat()
                }
                evaluationResultStateBean.bmrStateText = it.status_text
            }

            //身体年龄
            bean = HealthLogBean.findName("\u8eab\u4f53\u5e74\u9f84", log)
            // Body age and the score are numeric only; their entries' status texts and limits are
            // not read.
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.bodyAge = it.value!!.toFloat()
                }
            }

            //健康指数
            bean = HealthLogBean.findName("\u5065\u5eb7\u6307\u6570", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.score = it.value!!.toFloat()
                }
            }

            //体脂率
            bean = HealthLogBean.findName("\u4f53\u8102\u7387", log)
            // This is the first of the entries whose lower and upper limits are also parsed, into
            // the Min and Max fields beside the value. An empty limit leaves the matching Min or
            // Max untouched, so a bean can hold a value with only one bound.
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.fatPercentage = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.fatPercentageMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.fatPercentageMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.fatPercentageStateText = it.status_text
            }


            //BMI
            bean = HealthLogBean.findName("Bmi", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.bmi = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.bmiMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.bmiMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.bmiStateText = it.status_text
            }

            //脂肪重量
            bean = HealthLogBean.findName("\u8102\u80aa", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.fatWeight = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.fatWeightMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.fatWeightMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.fatWeightStateText = it.status_text
            }
            //肌肉重量
            bean = HealthLogBean.findName("\u808c\u8089", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.muscleWeight = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.muscleWeightMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.muscleWeightMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.muscleWeightStateText = it.status_text
            }
            //骨骼肌
            bean = HealthLogBean.findName("\u9aa8\u9abc\u808c", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.boneMuscleWeight = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.boneMuscleWeightMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.boneMuscleWeightMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.boneMuscleWeightStateText = it.status_text
            }
            //水分
            bean = HealthLogBean.findName("\u6c34\u5206", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.waterWeight = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.waterWeightMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.waterWeightMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.waterWeightStateText = it.status_text
            }
//蛋白质
            bean = HealthLogBean.findName("\u86cb\u767d\u8d28", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.proteinWeight = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.proteinWeightMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.proteinWeightMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.proteinWeightStateText = it.status_text
            }
            //骨质
            bean = HealthLogBean.findName("\u9aa8\u8d28", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.boneWeight = it.value!!.toFloat()
                }
                if (it.lower_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.boneWeightMin = it.lower_limit!!.toFloat()
                }
                if (it.upper_limit!!.isNotEmpty()) {
                    evaluationResultStateBean.boneWeightMax = it.upper_limit!!.toFloat()
                }
                evaluationResultStateBean.boneWeightStateText = it.status_text
            }
            //内脏脂肪
            bean = HealthLogBean.findName("\u5185\u810f\u8102\u80aa", log)
            // Visceral fat reads the value and status text but no limits, unlike the entries above
            // it.
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    evaluationResultStateBean.visceralFatPercentage = it.value!!.toFloat()
                }
                evaluationResultStateBean.visceralFatPercentageStateText = it.status_text
            }
            //体型
            bean = HealthLogBean.findName("\u4f53\u578b", log)
            bean?.let {
                if (it.value!!.isNotEmpty()) {
                    // The value is compared with the phy_1 to phy_9 strings from the application's
                    // resources, in order, so the text must equal one of them exactly under the
                    // current resource configuration; unmatched text gives -1. For example, text
                    // equal to phy_3 sets physique to 3, and getBodyImage then picks image 3.
                    evaluationResultStateBean.physique = when (it.value) {
                        App.getApplicationInstance().getString(R.string.phy_1) -> 1
                        App.getApplicationInstance().getString(R.string.phy_2) -> 2
                        App.getApplicationInstance().getString(R.string.phy_3) -> 3
                        App.getApplicationInstance().getString(R.string.phy_4) -> 4
                        App.getApplicationInstance().getString(R.string.phy_5) -> 5
                        App.getApplicationInstance().getString(R.string.phy_6) -> 6
                        App.getApplicationInstance().getString(R.string.phy_7) -> 7
                        App.getApplicationInstance().getString(R.string.phy_8) -> 8
                        App.getApplicationInstance().getString(R.string.phy_9) -> 9
                        else -> -1
                    }
                    // physiqueStr is set only when the value is non-empty, so an empty physique
                    // entry leaves both physique and physiqueStr at their defaults.
                    evaluationResultStateBean.physiqueStr = it.value
                }

            }

            // The bean is returned even when no entry matched, with every field still at its
            // default.
            return evaluationResultStateBean
        }
    }
}
