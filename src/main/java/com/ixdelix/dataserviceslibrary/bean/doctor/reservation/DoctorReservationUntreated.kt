/*
 * Untreated reservation counts for a doctor, exposed through AbsReservationUntreatedBean for
 * labels and turned into a reminder message.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class DoctorReservationUntreated(
        /**
         * 预约总数
         */
        val totalCount: Int,
        /**
         * 今日待审核预约用户数
         */
        val waitCheckCount: Int,
        /**
         * 待沟通预约用户数
         */
        val waitCommunicateCount: Int) :AbsReservationUntreatedBean{

    /**
     * These overrides map the interface counts onto this bean's own fields.
     */
    override val absWaitCheckCount: Int
        get() = waitCheckCount

    override val absWaitCommunicateCount: Int
        get() = waitCommunicateCount

    /**
     * 动态产生提示信息
     */
    fun shouldShowMessage():String? {
        // Returns null when both counts are zero so callers can skip showing a message.
        if (waitCheckCount == 0 && waitCommunicateCount == 0){
            return null
        }
        var message = "今日"
        // Parts are added only for positive counts; with waitCheckCount 2 and waitCommunicateCount
        // 0, only the check part precedes the closing phrase.
        if (waitCheckCount > 0){
            message += "待审核预约用户${waitCheckCount}人，"
        }
        if (waitCommunicateCount > 0){
            message += "待沟通预约用户${waitCommunicateCount}人，"
        }
        message += "请及时处理"
        return message
    }

}
