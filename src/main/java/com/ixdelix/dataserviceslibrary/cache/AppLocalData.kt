/*
 * Holds the app's global cached state as one singleton object whose properties mostly delegate
 * reads and writes to Preference or GuideSharePreferenceWithUserInfo. Each get or set therefore
 * goes through that delegate's getValue and setValue rather than a backing field, and each
 * delegate is handed a starting value. A few properties, such as hasScale, homeGuideIsShow,
 * ServerGuideIsShow and canHomeDifferUserDialogShow, are plain fields that live only in memory for
 * as long as the object does. clear() resets cached content by calling Preference.clear and then
 * AppCacheData.clear.
 */
package com.ixdelix.dataserviceslibrary.cache

import com.ixdelix.commonlibrary.config.Preference
import com.ixdelix.dataserviceslibrary.repositories.cache.GuideSharePreferenceWithUserInfo

/**
 * 全局缓存
 * */

object AppLocalData {

    /**
     * 登录token
     * */
    var token: String by Preference("null")

    /**
     * 用戶id
     * */
    var user_id: String by Preference("null")

    /**
     * 时间差
     * */
    var timedifferent: Long by Preference(0L)

    /**
     * 用户体重是否被禁止
     * */
    var isWeightForbidden: Boolean by Preference(false)

    /**
     * 用户体重是否受限
     * */
    var isWeightIsLimited: Boolean by Preference(false)

    /**
     * 是否需要显示记录酮体的弹框
     * */
    var needShowRecordeKetoneDialog: Boolean by Preference(false)

    /**
     * 是否需要重启
     * */
    var needRestart: Boolean by Preference(false)


    /**
     * 上一次会诊时间
     * */
    var lastConsultTime: Long by Preference(0L)

    /**
     * 是否提交报告
     * */
    var isPostReport: Boolean by Preference(false)


    /**
     * 是否提交医疗护理报告
     * */
    var isPostMedicalCareReport: Boolean by Preference(false)


    /**
     * 上一次上传健康数据时间
     * */
    var lastSendHealthTime: Long by Preference(0L)


    /**
     * 是否有减重方案
     * */
    var isReducePlan: Boolean by Preference(false)


    /**
     * 运动底链接
     * */
    var linkOfSport: String by Preference("")


    /**
     * 游客入口底链接
     * */
    var linkOfVisitor: String by Preference("")


    /**
     * 减重底链接
     * */
    var linkOfReduce: String by Preference("")


    /**
     * 首页底链接
     * */
    var linkOfHome: String by Preference("")

    /**
     * 社区底链接
     * */
    var linkOfCommunity: String by Preference("")

    /**
     * 教练底链接
     * */
    var linkOfCoach: String by Preference("")

    /**
     * Bianla底链接
     * */
    var linkOfIxdelix: String by Preference("https://a.app.qq.com/o/simple.jsp?pkgname=com.ixdelix.app")

    /**
     * 用户是否有体脂秤  1是 0否
     * */
    var hasScale: Int = -1


    /**
     * 首页toolMsg提示是否已显示
     * */
    var shouldHomeToolMsgShowStr by GuideSharePreferenceWithUserInfo(false)


    /**
     * 健康报告提示是否已显示
     * */
    var shouldHealthReportShowStr by GuideSharePreferenceWithUserInfo(false)
    //首页服务评价的弹框提示
    var shouldHomeEvaluateShowStr by GuideSharePreferenceWithUserInfo(false)
    //V认证提示
    var shouldVCertificationShowStr by GuideSharePreferenceWithUserInfo(false)
    //糖化检查的说明提示
    var shouldSaccharificationExamShowStr by GuideSharePreferenceWithUserInfo(false)
    //滑动删除使用说明
    var shouldSwipeDeleteShowStr by GuideSharePreferenceWithUserInfo(false)
    //教练提示
    var shouldCoachShowStr by GuideSharePreferenceWithUserInfo(false)
    //服务前六项服务内容的引导
    var shouldBeforeServeSixStr by GuideSharePreferenceWithUserInfo(false)
    //上秤引导提示
    var shouldUpScaleToHereStr by GuideSharePreferenceWithUserInfo(false)
    //服务中健康汇总的引导提示
    var shouldInServeHealthAggregationStr by GuideSharePreferenceWithUserInfo(false)
    //设置隐私的提示
    var shouldSettingPrivacyStr by GuideSharePreferenceWithUserInfo(false)
    //查看教练方案的提示
    var shouldLookingCoachProjectStr by GuideSharePreferenceWithUserInfo(false)
    //首页服务的提示
    var shouldHomeServiceStr by GuideSharePreferenceWithUserInfo(false)
    //首页邦拉故事提示
    var shouldIxdelixStoryStr by GuideSharePreferenceWithUserInfo(false)
    //健康减重提示
    var shouldHealthReduceStr by GuideSharePreferenceWithUserInfo(false)
    //诊断引导
    var shouldCheckCoachStr by GuideSharePreferenceWithUserInfo(false)
    //首页服务底部教练显示
    var showHomeServiceCoachStr by GuideSharePreferenceWithUserInfo(false)
    //亚健康完成弹框的显示记录
    var isNeedShowUnderHealthCompleteShow by GuideSharePreferenceWithUserInfo(0L)
    //是否为亚健康用户
    var isUnderHealthUser by GuideSharePreferenceWithUserInfo(0)
    // 是否首次进入抗糖用户聊天
    var isFirstAntiSugarUserChat by GuideSharePreferenceWithUserInfo(true)

    //是否首次打开，用于判断默认tab
    var isFirstOpenToJudgeDefaultTab by GuideSharePreferenceWithUserInfo(true)

    //上一次联系人接口检测时间
    var lastContactFindTime by GuideSharePreferenceWithUserInfo(0L)

    // 最后预约信息缓存
    var lastReservationInfoShowData by GuideSharePreferenceWithUserInfo("")

    //首页引导是否显示
    var homeGuideIsShow = true
    //首页教练引导是否显示
    var homeCoachGuideIsShow = true
    //服务引导是否显示
    var ServerGuideIsShow = true
    /**
     * The four update properties declare no type, so each type is inferred from the delegate's
     * getValue. Callers must assign values of that same type.
     */
    var currentVersion by GuideSharePreferenceWithUserInfo("")
    /**
     * The getter and setter here only pass through the delegate, so any counting or comparison
     * against a limit has to be done by callers.
     */
    var updateUseCount by GuideSharePreferenceWithUserInfo(0)
    /**
     * Starts at 0L. Like updateUseCount, it is stored through GuideSharePreferenceWithUserInfo
     * rather than Preference.
     */
    var updateUseTime by GuideSharePreferenceWithUserInfo(0L)
    /**
     * Starts false, so the evaluate dialog counts as not yet shown until a caller sets it.
     */
    var updateEvaluateDialogIsShow by GuideSharePreferenceWithUserInfo(false)


    /**
     * 通讯录是否已更新
     * */
    var isContactUpdate: Boolean by Preference(false)


    /**
     * 是否首次编辑
     * */
    var isFirstEdit: Boolean by Preference(true)


    /***
     * 用户地址
     */
    var userAddress: String by Preference("")


    /***
     * 用户是否关闭过ad
     */
    var userIsCloseAd: String by Preference("")



    /***
     * 用户的初始体重
     */
    var userInitialWeight: Float by Preference(0f)

    /**
     * 協議型彈框展示時間戳
     * */
    var userSignedDialogTimeTemp:Long by Preference(-1L)

    /**
     * 本地push使用时间戳
     * */
    var pushUserTimeTemp:Long by Preference(-1L)

    /**
     * Starts false, while the notification and sport switches below start true, so audio stays off
     * until something sets it.
     */
    var enableAudio:Boolean by Preference(false)

    /**
     * Starts true, so the notification check is on until a caller writes false.
     */
    var checkNotificationEnable:Boolean by Preference(true)

    /**
     * 用戶通訊錄數據緩存時間
     * */
    var contactCacheTimeTemp:String by Preference("-1")

    /**
     * 會診緩存時間戳
     * */
    var consultCacheTimeTemp:Long by Preference(0L)

    /**
     * enableSport and enableSportNotification are separate flags, so turning one off leaves the
     * other as it was stored.
     */
    var enableSport:Boolean by Preference(true)

    var enableSportNotification:Boolean by Preference(true)

    /**
     * This Int starts at 0, and this object never changes it itself; every write comes from
     * callers.
     */
    var postDiaryFirstOpen:Int by Preference(0)

    /**
     * Each save Input property below is an Int starting at 0, with its own delegate instance, so
     * writing one does not change the others.
     */
    var saveComplainInput:Int by Preference(0)
    var saveEvaluateInput:Int by Preference(0)
    var saveThreeSentencesCloseChatInput:Int by Preference(0)
    var saveNoCoachCloseChatInput:Int by Preference(0)
    var customerFirstOpen:Int by Preference(0)

    /**
     * Starts true, the same as enableMessageNotification, so both notification kinds are on until
     * set otherwise.
     */
    var enableIxdelixNotification:Boolean by Preference(true)

    var enableMessageNotification:Boolean by Preference(true)
    // 是否首次打开app
    var isFirstOpen:Boolean by Preference(true)

    /**
     * Starts true, unlike most Boolean flags here, which start false.
     */
    var isHomeShowHealthPlanSuccess:Boolean by Preference(true)

    /**
     * 用户身份
     * **/
    var userIdentity:Int by Preference(4)

    /**
     * Starts at -1, which differs from the 0 default used by most Int properties here, so a stored
     * 0 can be told apart from the starting value.
     */
    var userMemberLevel:Int by Preference(-1)

    //糖豆点击记录
    var saveHealthBeanClickRecord: Boolean by GuideSharePreferenceWithUserInfo(false)

    //首页不同身份用户弹框是否可显示
    var canHomeDifferUserDialogShow: Boolean = true

    //手环数据上传时间
    var lastWristUploadHeartTime: Long by GuideSharePreferenceWithUserInfo(0L)

    /**
     * Each wristband upload time starts at 0L and is kept apart for its data kind (heart, sleep,
     * calories, steps, local), so advancing one leaves the others unchanged.
     */
    var lastWristUploadSleepTime: Long by GuideSharePreferenceWithUserInfo(0L)

    var lastWristUploadCaloriesTime: Long by GuideSharePreferenceWithUserInfo(0L)

    var lastWristUploadStepTime: Long by GuideSharePreferenceWithUserInfo(0L)

    var lastWristUploadLocalTime: Long by GuideSharePreferenceWithUserInfo(0L)

    /**
     * Goes through Preference rather than GuideSharePreferenceWithUserInfo, unlike the wristband
     * values around it.
     */
    var lastHeartData: Int by Preference(0)

    /**
     * bandBindName, bandBindAddress and bandBindVersion are three separate Strings, so callers
     * must update all three together to keep them consistent.
     */
    var bandBindName: String by GuideSharePreferenceWithUserInfo("")

    var bandBindAddress: String by GuideSharePreferenceWithUserInfo("")

    var bandBindVersion: String by GuideSharePreferenceWithUserInfo("")

    /**
     * The high and low warning bounds each start at 0L, and nothing here checks that the high
     * bound is above the low one.
     */
    var bandWarningHigh: Long by GuideSharePreferenceWithUserInfo(0L)

    var bandWarningLow: Long by GuideSharePreferenceWithUserInfo(0L)



    /**
     * Starts false, so agreement counts as not given until a caller writes true.
     */
    var isAgreementPrivacyPolicy:Boolean by GuideSharePreferenceWithUserInfo(false)

    /**
     * 用户生日弹框展示记录
     * */
    var birthdayFragmentFormIm:String by Preference("")


    /**
     * 清除缓存内容 包括共享参数
     * */
    fun clear(){
        // clear() itself does not reset the plain in-memory fields such as hasScale or
        // homeGuideIsShow, so they keep their values after this call.
        Preference.clear()
        // Called after Preference.clear, so a single call to clear() resets both stores in that
        // order.
        AppCacheData.clear()
    }

}
