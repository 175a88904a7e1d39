/*
 * Each guide constant pairs its tip with one or more Boolean properties of AppLocalData, held as
 * property references. isShown and markShown read and write those properties through the
 * references, so the shown state lives entirely in AppLocalData. A constant with two references
 * counts as shown only when both are true.
 */
package com.ixdelix.app.app.guide

import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import kotlin.reflect.KMutableProperty0

/**
 * 各处的新手引导；每种只显示一次，显示过后记在 [AppLocalData] 的对应开关里
 */
enum class GuideType(override val tip: String, private vararg val shownFlags: KMutableProperty0<Boolean>) : GuideStep {
    TYPE_EVALUATE("点这里评价管理师的服务", AppLocalData::shouldHomeEvaluateShowStr),
    TYPE_HEALTH_REPORT("在这里查看您的健康报告", AppLocalData::shouldHealthReportShowStr),
    TYPE_V_CERTIFICATION("完成V认证，解锁更多权益", AppLocalData::shouldVCertificationShowStr),
    TYPE_SWIPE_DELETE("左滑可以删除记录", AppLocalData::shouldSwipeDeleteShowStr),
    TYPE_EXCLUSIVE_COACH_SEARCH("在这里找到您的专属管理师", AppLocalData::shouldCheckCoachStr),
    TYPE_EXCLUSIVE_COACH_TALK("点这里和管理师聊一聊", AppLocalData::shouldCoachShowStr),
    /**
     * This constant and TYPE_IN_SERVE_HEALTH_AGGREGATION use two flags. markShown sets both of
     * them, and isShown needs both.
     */
    TYPE_BEFORE_SERVE_SIX_SIX_SIX("开启服务前的六项内容都在这里", AppLocalData::shouldBeforeServeSixStr, AppLocalData::shouldUpScaleToHereStr),
    TYPE_IN_SERVE_HEALTH_AGGREGATION("服务中的健康数据汇总在这里", AppLocalData::shouldInServeHealthAggregationStr, AppLocalData::shouldLookingCoachProjectStr),
    TYPE_SETTING_PRIVACY("在这里设置您的隐私", AppLocalData::shouldSettingPrivacyStr),
    TYPE_HOME_SERVICE("首页服务都在这里", AppLocalData::shouldHomeServiceStr),
    TYPE_HOME_SERVICE_COACH("您的管理师在这里", AppLocalData::showHomeServiceCoachStr),
    TYPE_IXDELIX_STORY("看看大家的减脂故事", AppLocalData::shouldIxdelixStoryStr),
    TYPE_COACH_HELP_REDUCE("在这里帮助学员健康减重", AppLocalData::shouldHealthReduceStr),
    TYPE_STUDENTS_AUDIT("新学员的申请在这里审核", AppLocalData::shouldHomeToolMsgShowStr);

    /**
     * True only when every flag is true. For example, if shouldBeforeServeSixStr is true but
     * shouldUpScaleToHereStr is false, TYPE_BEFORE_SERVE_SIX_SIX_SIX is still not shown.
     */
    val isShown: Boolean
        get() = shownFlags.all { it.get() }

    /**
     * Sets every flag of this constant to true, which makes isShown true from then on.
     */
    fun markShown() = shownFlags.forEach { it.set(true) }
}
