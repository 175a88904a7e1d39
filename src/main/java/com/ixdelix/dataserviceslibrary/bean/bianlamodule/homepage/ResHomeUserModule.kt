/*
 * Carries the user's weight state for the home page, and most fields default to zero, false or an
 * empty string. stageStr turns the numeric reduceStage code into its Chinese stage label. The
 * companion mocks pass their arguments by position, so the values must follow constructor order,
 * and daysUpdateReduceScheme keeps its default of null.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class ResHomeUserModule(val todayWeightReduce: Float = 0f,
                             val memberInfo: MemberInfo,
                             val isUnderHealthWeightLimit: Boolean = false,
                             val headImage: String = "",
                             val goalWeight: Float = 0f,
                             // 已经几天没有上秤了
                             val daysNoOnWeight: Int = 0,
                             // 用户挑战的周期是否结束 0:继续减重 1:重新设置小目标 2:继续减重 3:结束减重-- 4-正式环节
                             val isFinished: Int = 0,
                             // 挑战成功时才返回的值,总共累计减重了多少斤
                             val totalWeightReduce: Float = 0f,
                             // 今日是否上秤
                             var todayOnWeight: Boolean = false,
                             // 实际减重
                             val realReducedWeight: Float = 0f,
                             // 当前减重阶段 0:不在安全服务体系中 1:减脂期 2:平台期 3:过渡期 4:保持期
                             val reduceStage: Int = 0,
                             // 距离目标剩余的体重
                             val remainedNeedReduce: Float = 0f,
                             val originWeight: Float = 0f,
                             // 减重了多少天
                             val daysInIxdelix: Int = 0,
                             val reducedWeight: Float = 0f,
                             val daysUpdateReduceScheme: Boolean? = null) {

    // 当前减重阶段的名称
    val stageStr: String
        get() = when (reduceStage) {
            // Codes 1 to 4 map to their own labels, and 0 or any other value falls back to the
            // label for not being in the system.
            1 -> "减脂期"
            2 -> "平台期"
            3 -> "过渡期"
            4 -> "保持期"
            else -> "不在安全服务体系中"
        }

    companion object {
        /**
         * By position this sets goalWeight to 50, isFinished to 3, reduceStage to 2 (so stageStr
         * gives 平台期), originWeight to 60 and reducedWeight to 11.
         */
        fun mockFinish() = ResHomeUserModule(0f, MemberInfo.mock(),
                false, "", 50f, 0, 3, 0f, false, 0f, 2, 0f, 60f, 0, 11f)

        /**
         * Matches mockFinish except that isUnderHealthWeightLimit is true.
         */
        fun mockFinishButUnderHealthWeight() = ResHomeUserModule(0f, MemberInfo.mock(),
                true, "", 50f, 0, 3, 0f, false, 0f, 2, 0f, 60f, 0, 11f)

        /**
         * Differs from mockFinish with goalWeight 55, isFinished 4, originWeight 62 and
         * reducedWeight 4.
         */
        fun mockUnFinish() = ResHomeUserModule(0f, MemberInfo.mock(),
                false, "", 55f, 0, 4, 0f, false, 0f, 2, 0f, 62f, 0, 4f)
    }
}
