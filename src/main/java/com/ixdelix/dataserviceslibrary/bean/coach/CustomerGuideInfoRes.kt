/*
 * Reports which of today's health records a customer has not yet logged, for the given user type.
 * needRemind answers yes or no, and needRemindList names the gaps as display labels, both from the
 * same guidance and serverInfo checks.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

import com.ixdelix.dataserviceslibrary.domain.BaseBean

data class CustomerGuideInfoRes(
    val guidance: Guidance,
    val studentMemberName: String? = null,
    val recipes_order_notice: Boolean = false,
    val serverInfo: ServerInfo
) : BaseBean() {
    /**
     * Short-circuits on the first missing record; user types other than 1 and 2 always get false.
     */
    fun needRemind(userType: Int): Boolean {
        if (userType == 1) {
            return !guidance.hasTodayWeightRecord()
            || !guidance.hasTodayKetoneRecord()
                    || !guidance.hasTodayFoodRecord()
        }
        // Type 2 also requires today's blood sugar, medication, symptom and sport records
        if (userType == 2) {
            return !guidance.hasTodayWeightRecord()
                    || !guidance.hasTodayKetoneRecord()
                    || !guidance.hasTodayFoodRecord()
                    || !serverInfo.hasTodayBlood
                    || !serverInfo.hasTodayMedicine
                    || !serverInfo.hasTodaySymptoms
                    || !(serverInfo.hasTodaySport == 1)
        }
        return false
    }

    /**
     * Labels keep a fixed order (weight, urine ketone, diet, then for type 2 blood sugar,
     * medication, symptoms, exercise); a type 2 user with only food logged gets six labels.
     */
    fun needRemindList(userType: Int): MutableList<String> {
        val list = mutableListOf<String>()
        if (!guidance.hasTodayWeightRecord())
            list.add("体重")
        if (!guidance.hasTodayKetoneRecord())
            list.add("尿酮")
        if (!guidance.hasTodayFoodRecord())
            list.add("饮食")
        if (userType == 2) {
            if (!serverInfo.hasTodayBlood)
                list.add("血糖")
            if (!serverInfo.hasTodayMedicine)
                list.add("用药")
            if (!serverInfo.hasTodaySymptoms)
                list.add("症状")
            // Sport is an integer flag; only 1 counts as logged.
            if (!(serverInfo.hasTodaySport == 1))
                list.add("运动")
        }
        return list
    }
}
