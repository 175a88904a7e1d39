package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.commonlibrary.util.MealTimeHelper

/**
 * 某天的所有数据
 * Information is a collection of all data
 *
 */
data class DailyDataBean(

        /**
         * 日期：yyyy-MM-dd
         */
        val date: String,

        /**
         * 生酮数据  Ketosis data
         */
        val ketoneLogVO: KetoneLogVO?,

        /**
         * 其他运动数据 Other sports data
         */
        val sportsVO: SportsVO?,

        /**
         * 持续葡萄糖监测 Constant glucose measurement
         */
        val sugarLoadVOs: List<SugarLoadVO>?,

        /**
         * 症状史 Symptom history
         */
        val symptomsRecordVO: SymptomsRecordVO?,

        /**
         * 血糖数据 Blood sugar
         */
        val userBloodDataVOs: ArrayList<UserBloodDataVO>?,

        /**
         * 生酮血糖汇总 Ketone blood sugar summary
         */
        val userBloodRecordVO: UserBloodRecordVO?,

        /**
         * 用户id
         */
        val userId: Int,

        /**
         * 用药 medication
         */
        val userMedicineRecordVO: List<UserMedicineRecordVO>,

        /**
         * 体重 Weight
         */
        val weightInfoVO: WeightInfoVO?,

        /**
         * 手环 bracelet
         */
        val braceletVO: BraceletVO?,

        /**
         * 0 未更新，1更新过 0 has not been updated, 1 has been updated
         */
        val hasUpdate: Boolean,


        var isToday: Boolean,


        var isCustomer: Boolean,


        var hasScheme: Boolean,


        var hasBoughtTangTiger: Boolean,


        /**
         * 身体感受 Body feel
         */
        val bodyFeelingResp: BodyFeelingResp,

        /**
         * 情绪 Emotion
         */
        val emotionResp: EmotionResp,

        /**
         * 睡眠 Sleep
         */
        val sleepResp: SleepResp,

        /**
         * 运动手填 Manual movement
         */
        val sportManualVO : SportManualVO



) {


    /**
     * 获取 当前时间的血糖数据
     */
    fun getCurrentTimeBloodData(): UserBloodDataVO? {

        val currentMealTime = MealTimeHelper.currentMealTime
        val data = userBloodDataVOs?.filter { it.id != null && it.timeStatus <= currentMealTime }

        return data?.findLast { it.timeStatus == MealTimeHelper.currentMealTime } ?: getLastData(null)

    }

    /**
     * 获取最新的血糖数据
     */
    fun getLastData(currentData: UserBloodDataVO?): UserBloodDataVO? {
        val currentMealTime = MealTimeHelper.currentMealTime
        val data = userBloodDataVOs?.filter { it.id != null && it.timeStatus <= currentMealTime }
        return data?.findLast { (currentData == null || it.timeStatus != currentData.timeStatus) && it.isAbnormal() } // 优先筛选异常值
                ?: data?.findLast { (currentData == null || it.timeStatus != currentData.timeStatus) } // 如果筛选不出来异常值，则筛选最后一个血糖值
    }

    /**
     * 是否包含血糖数据
     */
    fun hasBloodData(): Boolean {
        return userBloodDataVOs?.any {
            it.id != null
        } == true
    }

}
