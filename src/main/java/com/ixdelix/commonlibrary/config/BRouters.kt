/*
 * Lists navigation targets for ARouter, each constant holding the route path registered for an
 * activity or fragment. The navigation overloads build an ARouter request for that path, attach an
 * optional Bundle and navigate, optionally with a request code or callback. navigationWrapActivity
 * opens the route inside IxdelixArouterNoTitleActivity, with a map of arguments, title options and
 * a request code. Each constant also holds a random request code.
 */
package com.ixdelix.commonlibrary.config

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.base.base.IxdelixArouterNoTitleActivity
import kotlin.random.Random

/**
 * path is passed unchanged to ARouter.build, so it must equal the route declared on the target
 * class.
 */
enum class BRouters constructor(val path:String) {
    TangbaSendPost("/tangba/main/sendpost"),


    MeasureRemindActivity("/tangba/mine/measureRemind"),
    /**
     * 打卡钟详情
     */
    ProgressDetailActivity("/tangba/function/ProgressDetailActivity"),
    /**
     * 教练-记录服药 列表 B_M_MEDICATEMENTRECORD_FRAGMENT
     */
    CoachMedicateRecordActivity("/tangba/function/coachMedicateRecord"),
    /**
     * 用户-记录服药 列表 B_M_MEDICATEMENTRECORD_FRAGMENT
     */
    MedicationRecordActivity("/tangba/function/medicateRecord"),

    MedicationRecordMainActivity("/ixdelix/function/MedicationRecordMainActivity"),
    /**
     * 糖尿病-记录血糖 列表 B_M_BLOODSUGARRECORD
     */
    TangbaBloodSugarRecordActivity("/tangba/function/bloodSugarRecordHistory"),
    /**
     *  我的症状 症状记录
     */
    go2SymptomRecordActivity("/ixdelix/app/activity/SymptomRecordActivity"),
    /**
     *  血压记录列表
     */
    BloodPressureListActivity("/ixdelix/app/activity/bloodPressure/BloodPressureListActivity"),
    /**
     * 21天减脂营 客户管理 CUSTOMER_MANAGER_FRAGMENT
     */
    CustomerManagerFragment("/CoachModule/CUSTOMER_MANAGER_FRAGMENT"),
    /**
     * 21天减脂营 客户管理 CUSTOMER_MANAGER_FRAGMENT  左右滑动 带搜索
     */
    CustomerManagerFragmentSlideTab("/coach/customer/slideTab"),
    /**
     * 21天减脂营-客户详情-顾客记录-所有记录列表页
     */
    CustomerSeeAllKetoneActivity("/ixdelix/app/activity/CustomerSeeAllKetoneActivity"),
    CalorieSearchActivity("/CalorieModule/view/activity/CalorieSearchActivity"),
    CalorieRecordActivity("/CalorieModule/view/activity/CalorieRecordActivity"),


    /**
     * 底盘血递减教练客户管理
     */
    CustomerRecordActivity("/ixdelix/app/activity/customerManger/CustomerRecordActivity"),

    CustomerAntiAgingManagerFragment("/coach/customer/antiAging/managerList"),
    /**
     * 糖尿病教练
     */
    CustomerDiabetesManagerFragment("/coach/customer/diabetes/managerList"),
    /**
     * 統一 评估
     */
    CustomerEvaluationFragment("/ixdelix/customer/evaluation"),

    /**
     * 新客 引导
     */
    NewCustomerGuideFragment("/coach/customer/newGuide"),

    /**
     *  21 客户详情
     */
    CustomerDetailTabFragment("/coach/customer/tab"),
    /**
     *  糖尿病客户详情
     */
    CustomerDiabetesDetailTabFragment("/coach/customer/diabetesTab"),

    CustomerDetailActivity("/coach/customer/detail"),
    /**
     *  底盘血递减 客户详情
     */
    CustomerUserDetailInfoEditActivity("/ixdelix/customer/userInfoEdit"),

    /**
     * 同步步数
     */
    StepStatisticsTabFragment("/remmberstepmodule/statistics/tab"),
    StepHistoryFragment("/remmberstepmodule/statistics/historyTrend"),
    StepTodayDataFragment("/remmberstepmodule/statistics/StepTodayData"),

    CustomerUserShareActivity("/ixdelix/customer/shareActivity"),
    DailyDataFragment("/ixdelix/app/activity/DailyDataFragment"),

    /**
     * 商城评论
     */
    ShopOrderEvaluate("/ixdelix/shop/OrderComment"),

    ChatUserInfoActivity("/ixdelix/chat/ChatUserInfo"),

    /**
     * 糖负荷
     */
    SugarLoadCalculatorActivity("/CalorieModule/view/activity/sugarLoad/SugarLoadCalculatorActivity"),
    DoctorReservationLaunchFragment("/ixdelix/doctor/ReservationLaunch"),
    DoctorReservationTeamFragment("/ixdelix/doctor/ReservationDoctorTeam"),
    DoctorReservationListFragment("/ixdelix/doctor/ReservationList"),
    DoctorReservationManageFragment("/ixdelix/doctor/ReservationManage"),

    DoctorReservationServiceGroupReservation("/ixdelix/doctor/ServiceGroupReservation"),
    DoctorReservationServiceGroupReservationList("/ixdelix/doctor/ServiceGroupReservationList"),

    /**
     * 体验币结算  提现到微信的流程
     */
    DoctorCheckoutAccount("/ixdelix/doctor/CheckoutAccount"),
    /**
     * 体验币绑定微信号
     */
    DoctorBindAccount("/ixdelix/doctor/BindAccount"),

    /**
     * 营养师详情增加健管一体 预约介绍
     */
    ReservationConsultation("/ixdelix/reservation/ReservationConsultation"),
    /**
     * 健管一体-预约记录
     */
    ReservationConsultationHistory("/ixdelix/reservation/ReservationConsultationHistory"),

    RecordStepEditFragment("/ixdelix/app/recordstep/RecordStepEditFragment"),
    RecordStepListFragment("/ixdelix/app/recordstep/RecordListEditFragment"),

    /**
     * The backquote characters are part of the string, so the target's registered route must
     * contain them too.
     */
    CommunityListFragment("/CommunityModule/`COMMUNITY_DATA_FRAGMENT`"),

    WebFragment("/ixdelix/FragmentWebView"),
    WebActivity("/ixdelix/WebViewActivity"),
    CommonActivitySubmitMessageActivity("/ixdelix/common/activity/submitMessageActivity"),

    /**
     * 会员等级、填写商务信息（云创经销商）
     */
    VipLevel("/ixdelix/dealer/VipLevel"),
    FillInBusinessInfo("/ixdelix/dealer/FillInBusinessInfo"),

    /**
     * 学员的直播课程（执行情况）
     */
    MyLiveCourseActivity("/ixdelix/live/MyLiveCourseActivity")
    /**
     * The semicolon ends the constant list so the members below can follow.
     */
    ;

    /**
     * 随机生成的请求码
     */
    val code:Int = Random.nextInt(2000)

    /**
     * With the defaults, the map is null, the title bar is shown with an empty title, and
     * requestCode is -1. All values are forwarded unchanged to launch.
     */
    fun navigationWrapActivity(map: Map<String, *>? = null, isShowActivityTitle: Boolean = true, activityTitle: String = "", requestCode: Int = -1)  {
        IxdelixArouterNoTitleActivity.launch(path, map, isShowActivityTitle, activityTitle, requestCode)
    }

    /**
     * Returns ARouter's navigation result as Any?; for routes registered as fragments this is the
     * created fragment instance.
     */
    fun navigation(activity: Activity? = null, callback: NavigationCallback? = null, bundle: Bundle? = null): Any? {
        return ARouter.getInstance().build(path).with(bundle).navigation(activity, callback)

    }

    /**
     * Puts both ints into a new Bundle under the keys studentUserId and mPageType, then navigates
     * with no activity and no callback.
     */
    fun navigation(studentUserId: Int, mPageType: Int) =
        navigation(bundle = Bundle().apply { putInt("studentUserId", studentUserId); putInt("mPageType", mPageType) })

    /**
     * requestCode has no default, which keeps this overload separate from the one above. It
     * returns nothing, so it suits activity routes whose result comes back to the given activity.
     */
    fun navigation(activity: Activity? = null, requestCode:Int, callback: NavigationCallback? = null, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode, callback)

    }

    companion object {
        /**
         * Static-style shortcut that forwards only the map, so the wrapper activity uses the
         * default title settings and request code -1.
         */
        fun navigationWrapActivity(router: BRouters, map: Map<String, *>? = null) = router.navigationWrapActivity(map)
    }
}
